/*
 * Image load listener for a mini icon. When loading fails it builds a single line from the URI,
 * icon URL, view and throwable on a pooled StringBuilder, then hands it to
 * StringBuilderPool.release.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class MiniIconFailureLoggerCopy extends BaseImageListener {
    public final String iconUrl;

    public MiniIconFailureLoggerCopy(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public final void onFailure(Uri uri, View view, Throwable throwable) {
        int logLevel = LogConfig.level;
        StringBuilderPool.release(StringBuilderPool.obtain().append("onFailed，url:").append(uri)
                .append(", minisIconUrl:").append(iconUrl)
                .append(", view:").append(view)
                .append(", throwable:").append(throwable));
    }

    @Override
    public final void onSuccess(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        int logLevel = LogConfig.level;
    }
}
