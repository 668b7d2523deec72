/*
 * Image load listener that reacts only to view load failures, writing one debug line tagged
 * ImageLoader that holds the constructor's label and the failure message.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

/**
 * 图片加载失败日志记录器。onViewLoadFailed 时输出失败原因。
 * Image failure logger. Logs cause on onViewLoadFailed.
 */
public final class ImageFailureLogger extends EmptyImageLoadListener2 {

    public final String label;

    public ImageFailureLogger(String label) {
        this.label = label;
    }

    @Override
    public void onViewLoadFailed(Uri uri, View view, Throwable throwable) {
        // Stays null when no throwable is passed; getMessage itself may also return null.
        String msg = null;
        if (throwable != null) {
            msg = throwable.getMessage();
        }
        AppLog3.debug("ImageLoader", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("onFailed: ")
                .append(label)
                .append(", ")
                .append(msg)));
    }
}
