/*
 * Completes an emitter with Unit when a fade animation ends. On cancel it errors the emitter with
 * a "cancel" Throwable, so a cancelled fade fails the chain downstream.
 */
package app.ui;

import android.animation.Animator;

import kotlin.Unit;

public final class IconFadeListener extends AnimationListenerBase {
    public final ResolveEmitter<Unit> $it;
    public final FlyingPathController this_run;

    public IconFadeListener(FlyingPathController flyingPathController, DownloadEmitter downloadEmitter) {
        this.this_run = flyingPathController;
        this.$it = downloadEmitter;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.this_run.log("createIconChangeAnimation fade onAnimationEnd");
        this.$it.onSuccess(Unit.INSTANCE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.this_run.log("createIconChangeAnimation fade onAnimationCancel");
        this.$it.onError(new Throwable("cancel"));
    }
}
