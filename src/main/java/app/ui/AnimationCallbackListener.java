/*
 * Reacts to the image pipeline's final-image event. When the loaded result is an
 * AnimatedDrawable2, it hands that drawable a TaskCancelCallback built from the stored task and
 * request id through LJII; static images get nothing attached.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

public final class AnimationCallbackListener extends ImageLoadListener35 {

    public final String requestId;
    public final CancellableTask task;

    public AnimationCallbackListener(CancellableTask cancellableTask, String requestId2) {
        task = cancellableTask;
        requestId = requestId2;
    }

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        if (animatable instanceof AnimatedDrawable2) {
            ((AnimatedDrawable2) animatable).LJII(new TaskCancelCallback(this.task, this.requestId));
        }
    }
}
