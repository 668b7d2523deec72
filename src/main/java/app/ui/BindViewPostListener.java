/*
 * On onResult2, ignores the composition passed in and posts onto anchorView, through
 * HandlerHook.viewPost, a runnable built from the fragment, that same view and the value 61.
 */
package app.ui;

import X._154m;
import X._155I;

import Y.ARunnableS79S0200000_13;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class BindViewPostListener implements ResultListener11 {
    public final _154m anchorView;
    public final FinishEncourageRankingComponent fragment;

    public BindViewPostListener(_154m anchorView, FinishEncourageRankingComponent finishEncourageRankingComponent) {
        this.anchorView = anchorView;
        this.fragment = finishEncourageRankingComponent;
    }

    @Override
    public final void onResult2(_155I composition) {
        _154m view = this.anchorView;
        HandlerHook.viewPost(view, new ARunnableS79S0200000_13(this.fragment, view, 61));
    }
}
