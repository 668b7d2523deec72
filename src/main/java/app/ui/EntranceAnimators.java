package app.ui;

import android.animation.AnimatorSet;

public final class EntranceAnimators {
    public final SearchTreeEntry primaryHost;
    public final SearchTreeEntry secondaryHost;

    public AnimatorSet showAnimator;
    public AnimatorSet hideAnimator;
    public AnimatorSet fadeAnimator;

    public EntranceAnimators(SearchTreeEntry host) {
        this.primaryHost = host;
        this.secondaryHost = host;
    }
}
