/*
 * One-shot listener for an animation composition load. When the result arrives it detaches itself
 * from the task, then posts an AvatarEvent2 to the main thread carrying the holder, the
 * composition, the index, the x and y coordinates and the meta.
 */
package app.ui;

import androidx.annotation.NonNull;

public final class AvatarResultCallback implements ResultCallback61 {
    @NonNull
    public final CompositionTask<AnimationComposition> future;
    @NonNull
    public final AnimatedDrawableHolder holder;
    public final int index;
    public final float x;
    public final float y;
    @NonNull
    public final AvatarMeta meta;

    public AvatarResultCallback(CompositionTask<AnimationComposition> future, AnimatedDrawableHolder holder, int index, float x, float y, AvatarMeta meta) {
        super();
        this.future = future;
        this.holder = holder;
        this.index = index;
        this.x = x;
        this.y = y;
        this.meta = meta;
    }

    @Override
    public final void onResult(Object result) {
        // The cast throws ClassCastException if the task delivers anything other than an
        // AnimationComposition.
        AnimationComposition composition = (AnimationComposition) result;
        // Detaching before posting stops the task from calling this listener again.
        future.removeListener(this);
        MainThreadExecutor2.post(
                new AvatarEvent2(holder, composition, index, x, y, meta)
        );
    }
}
