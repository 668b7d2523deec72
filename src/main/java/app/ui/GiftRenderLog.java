/*
 * Logging helpers for render steps. checkOffline looks up the host app context and queries
 * isOffline without using the answer. log prefixes each message tag with the step's own tag, so
 * CommonParamsTask logs under CommonParamsTask_ttlive_gift_render.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

public final class GiftRenderLog {
    public static void checkOffline() {
        IHostAppContext hostContext = ServiceLocator26.getService(IHostAppContext.class);
        hostContext.isOffline();
    }

    public static <I, O> void log(GiftDownloadStep<I, O> step, String msg, Throwable e) {
        StringBuilder builder = StringBuilderUtils.obtain();
        String tag = step.getTag();
        builder.append(tag);
        builder.append("_ttlive_gift_render");
        String finalTag = StringBuilderUtils.build(builder);
        Logger26.error(finalTag, msg, e);
    }
}
