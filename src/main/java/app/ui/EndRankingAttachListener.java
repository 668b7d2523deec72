/*
 * On onResult2, posts a runnable built from the settlement fragment, the anchor view, the ranking
 * and the value 9 onto the anchor view, then records that view with the same runnable in the
 * fragment's pendingCallbacks, so the fragment holds each pair this listener posted.
 */
package app.ui;

import X._154m;
import X._155I;

import Y.ARunnableS53S0300000_13;

import android.view.View;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import alrelin.api.anchor_data.FinishEncourageRanking;

public final class EndRankingAttachListener implements ResultListener11 {
    public final _154m anchorView;
    public final EndIncentiveSettlementFragmentV2 fragment;
    public final FinishEncourageRanking ranking;

    public EndRankingAttachListener(_154m anchorView, EndIncentiveSettlementFragmentV2 endIncentiveSettlementFragmentV2, FinishEncourageRanking finishEncourageRanking) {
        this.anchorView = anchorView;
        this.fragment = endIncentiveSettlementFragmentV2;
        this.ranking = finishEncourageRanking;
    }

    @Override
    public final void onResult2(_155I composition) {
        ARunnableS53S0300000_13 runnable = new ARunnableS53S0300000_13(this.fragment, this.anchorView, this.ranking, 9);
        HandlerHook.viewPost(this.anchorView, runnable);
        // The cast needs pendingCallbacks to be an ArrayList at runtime; any other List type
        // throws ClassCastException here, after the runnable was already posted.
        List<Pair<View, Runnable>> callbacks = this.fragment.pendingCallbacks;
        Pair pair = new Pair<>(this.anchorView, runnable);
        ((ArrayList) callbacks).add(pair);
    }
}
