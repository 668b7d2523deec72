/*
 * Links a Fresco animated avatar's lifecycle to the Look2Play animation on the holder's container.
 * Starting the drawable plays that animation, and resetting it pauses the animation. Stop and
 * per-frame events are ignored. Each action is posted through the container view rather than run
 * inline, and nothing is scheduled while the holder has no container.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AvatarAnimationListener implements AnimationFrameCallback {

    public final SocialAvatarImageExecutor avatarHolder;

    public AvatarAnimationListener(SocialAvatarImageExecutor avatarHolder) {
        this.avatarHolder = avatarHolder;
    }

    @Override
    public void onAnimationStart(@NotNull AnimatedDrawable2 animatedDrawable2) {
        ViewGroup viewGroup = avatarHolder.getContainer();
        if (viewGroup != null) {
            // The container is read when the event fires, so a holder that has lost its container
            // simply skips the play call.
            HandlerHook.viewPost(viewGroup, () -> Look2PlayAnimator.play(viewGroup));
        }
    }

    @Override
    public void onAnimationStop(@NotNull AnimatedDrawable2 animatedDrawable2) {
        // do nothing
    }

    @Override
    public void onAnimationReset(@Nullable AnimatedDrawable2 animatedDrawable2) {
        ViewGroup viewGroup = avatarHolder.getContainer();
        if (viewGroup != null) {
            // Mirrors onAnimationStart but pauses; a null drawable is accepted here and still
            // triggers the pause.
            HandlerHook.viewPost(viewGroup, () -> Look2PlayAnimator.pause(viewGroup));
        }
    }




    @Override
    public void onAnimationFrame(@NotNull AnimatedDrawable2 animatedDrawable2, int i) {
        // do nothing
    }
}
