/*
 * Observer for the zipped result of loading two animation streams. On the item it receives, it
 * starts both animations of the LiveAnimationPair, marks the host ready through bufferPercent,
 * runs the onFinished callback if one is set, and then closes both input streams. On error it only
 * closes the streams.
 */
package app.ui;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationStreamObserver implements RxObserver {
    public final LiveAnimationPair host;
    public final InputStream $secondStream;
    public final InputStream $firstStream;

    public AnimationStreamObserver(LiveAnimationPair host, InputStream secondStream, InputStream firstStream) {
        this.host = host;
        this.$secondStream = secondStream;
        this.$firstStream = firstStream;
    }

    @Override
    public void onError(Throwable th) {
        // Exceptions from close are ignored; if closing the second stream throws, the first one is
        // not closed.
        try {
            this.$secondStream.close();
            this.$firstStream.close();
        } catch (Exception e) {
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(RxDisposable d) {
    }

    @Override
    public void onNext(Object event) {
        this.host.firstAnimation.playAnimation();
        this.host.secondAnimation.playAnimation();
        AnimatedHost animatedHost = this.host;
        // The flag is set before the callback runs, so the callback already sees the host as
        // ready.
        animatedHost.bufferPercent = true;
        Function0<Unit> function0 = animatedHost.callbacks.onFinished;
        if (function0 != null) {
            function0.invoke();
        }
        try {
            this.$secondStream.close();
            this.$firstStream.close();
        } catch (Exception e) {
        }
    }
}
