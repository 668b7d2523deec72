/*
 * Failure handler for a Gecko Lottie zip load that logs a failure entry keyed by the first URL,
 * with the start time and error object. Unlike the asset failure handler, it touches no loading
 * flag.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

/**
 * Lottie zip failure callback that handles Gecko platform.
 */
public final class GeckoLottieZipFailCallback<T> implements ResultCallback61 {
     public final List<String> urls;
     public final long requestStartTime;

    public GeckoLottieZipFailCallback(List<String> list, long requestStartTime) { this.urls = list; this.requestStartTime = requestStartTime; }

    @Override
    public final void onResult(Object obj) {
        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("loadGeckoLottieZipUrl fail,url:").append(ListProtector.get(urls, 0)).append(",e:").append(obj));
        int level = LottieLogger.level;
        LottieLogger.logEvent(ListProtector.get(urls, 0), requestStartTime, false, message);
    }
}
