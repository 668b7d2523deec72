/*
 * Keeps a coroutine job and an animator for a lifecycle scope so that cancelAll can stop both
 * together.
 */
package app.ui;

import android.animation.Animator;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlinx.coroutines.JobSupport;

public final class AnimationScopeController {
    public LaunchedJob job;
    public Animator animator;
    public final CoroutineScopeBase scope;

    public AnimationScopeController(LifecycleCoroutineScope lifecycleCoroutineScope) {
        this.scope = lifecycleCoroutineScope;
    }

    public final void cancelAll() {
        // Neither field is cleared afterwards, so a later call acts on the same objects again.
        JobSupport jobSupport = this.job;
        if (jobSupport != null) {
            jobSupport.LIZ(null);
        }
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
    }
}
