/*
 * On animation end, reports this listener's index to the callback when one is given and then calls
 * finishAnimation on the host, so the callback runs first.
 */
package app.ui;

import android.animation.Animator;

public final class MarqueeStartListener extends AnimatorListenerStub {
    public final IndexCallback5 callback;
    public final int index;
    public final RankEntranceHolder host;

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (callback != null) {
            callback.onIndex(index);
        }
        host.finishAnimation();
    }

    public MarqueeStartListener(int index, IndexCallback5 callback, RankEntranceHolder host) {
        super();
        this.callback = callback;
        this.index = index;
        this.host = host;
    }
}
