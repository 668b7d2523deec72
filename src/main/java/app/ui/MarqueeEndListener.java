/*
 * Reacts to the end of a marquee animation by logging it and launching a MarqueeEndJob for the
 * same host, callback and index in a scope built on IoDispatcher.
 */
package app.ui;

import android.animation.Animator;

public final class MarqueeEndListener extends AnimatorListenerStub {
    public final RankEntranceHolder host;
    public final IndexCallback5 callback;
    public final int index;

    @Override
    public final void onAnimationEnd(Animator animator) {
        Logger26.info("Ranking Entrance Unification", "Marquee END");
        RankEntranceHolder target = host;
        TaskDispatcher dispatcher = CoroutineDispatchers.mainDispatcher;
        // The handle of the launched job is stored in the host's animationState, replacing any
        // earlier value.
        target.animationState =
            CoroutineLauncher6.launch(
                        CoroutineScopeFactory2.createScope(IoDispatcher.INSTANCE),
                null,
                null,
                        new MarqueeEndJob(host, callback, index, null),
                3);
    }

    public MarqueeEndListener(int index, IndexCallback5 callback, RankEntranceHolder host) {
        super();
        this.host = host;
        this.callback = callback;
        this.index = index;
    }
}
