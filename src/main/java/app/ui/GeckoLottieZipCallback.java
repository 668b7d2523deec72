/*
 * Receives a Lottie composition built from a Gecko zip download and routes it to a weakly held
 * listener, or else to a strong listener plus the animation view. It then logs success keyed by
 * the first URL of the list. A null result does nothing.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._154m;

/**
 * Lottie zip loading callback that handles Gecko platform.
 */
public final class GeckoLottieZipCallback<T> implements ResultCallback61 {
    public final Function1<LottieComposition2, Unit> listener;
    public final _154m animationView;

    public final boolean playAnimation;
    public final List<String> urls;

    public final long requestStartTime;

    public GeckoLottieZipCallback(WeakReference<Function1<LottieComposition2, Unit>> weakReference, Function1<? super LottieComposition2, Unit> function1, _154m lottieAnimationView, boolean playAnimation, List<String> urlList, long requestStartTime) {
        this.listenerRef = weakReference; this.listener = (Function1<LottieComposition2, Unit>) function1;
        this.animationView = lottieAnimationView;
        this.playAnimation = playAnimation;
        this.urls = urlList;
        this.requestStartTime = requestStartTime;
    }

    public final WeakReference<Function1<LottieComposition2, Unit>> listenerRef;

    @Override
    public final void onResult(Object obj) {
        LottieComposition2 composition = (LottieComposition2) obj;
        if (composition != null) {
            // A supplied weak reference takes over delivery, so the view is neither set nor played
            // on this path; a collected listener drops the result.
            if (listenerRef != null) {
                Function1<LottieComposition2, Unit> listenerFunc = listenerRef.get();
                if (listenerFunc != null) {
                    listenerFunc.invoke(composition);
                }
            } else {
                // The strong listener is optional, but the animation view is used unconditionally
                // here.
                if (listener != null) {
                    listener.invoke(composition);
                }
                animationView.setComposition(composition);
                if (playAnimation) {
                    animationView.playAnimation();
                }
            }
            // Only the first URL of the list identifies the request in both the message and the
            // log key.
            String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("loadGeckoLottieZipUrl success,url:").append(ListProtector.get(urls, 0)));
            int level = LottieLogger.level;
            LottieLogger.logEvent(ListProtector.get(urls, 0), requestStartTime, true, message);
        }
    }
}
