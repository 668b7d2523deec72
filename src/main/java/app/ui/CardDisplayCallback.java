/*
 * Receives a Boolean load result for a promote card and measures the time since startTime. It
 * shows the card only if its index still equals the fragment's current card index. Every outcome
 * is reported with the fragment's report scene and source; the last flag is true only when the
 * card was actually shown.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.room.EncourageGoLiveCard;

public final class CardDisplayCallback implements Function1 {
    public final LivePlayFragment fragment;
    public final long startTime;
    /**
     * Card index captured when the load began; it is compared against the fragment's current index
     * so that a late result does not show a card the user has moved past.
     */
    public final int index;
    public final View itemView;
    public final Context context;
    public final EncourageGoLiveCard card;

    public CardDisplayCallback(LivePlayFragment livePlayFragment, long j, int i, View view, Context context, EncourageGoLiveCard livePromoteCard) {
        this.fragment = livePlayFragment;
        this.startTime = j;
        this.index = i;
        this.itemView = view;
        this.context = context;
        this.card = livePromoteCard;
    }

    @Override
    public final Object invoke(Object obj) {
        LivePlayFragment livePlayFragment = this.fragment;
        long j = this.startTime;
        int i = this.index;
        View view = this.itemView;
        Context context = this.context;
        EncourageGoLiveCard livePromoteCard = this.card;
        String str = LivePlayFragment._pnsPageId;

        // Unboxing means that a null or non-Boolean argument throws here.
        boolean booleanValue = (Boolean) obj;
        // Load latency in milliseconds: a start at 1000 with the clock now at 1350 gives 350.
        long currentTimeMillis = System.currentTimeMillis() - j;
        if (booleanValue) {
            // If the current index has changed in the meantime, the successful load is still
            // reported, but the card is not shown and the last flag is false.
            if (i == livePlayFragment.currentCardIndex) {
                livePlayFragment.showExtraCard((ExtraCardView) view, context, livePromoteCard);
                GoLiveReporter.reportLoadResult(livePromoteCard, currentTimeMillis, true, livePlayFragment.cardReportScene, livePlayFragment.cardReportSource, true);
            } else {
                GoLiveReporter.reportLoadResult(livePromoteCard, currentTimeMillis, true, livePlayFragment.cardReportScene, livePlayFragment.cardReportSource, false);
            }
        } else {
            // On a failed load, the pending guide state is flushed first, and then the failure is
            // reported with the last flag false.
            PendingGuideState.flushPending();
            GoLiveReporter.reportLoadResult(livePromoteCard, currentTimeMillis, false, livePlayFragment.cardReportScene, livePlayFragment.cardReportSource, false);
        }
        return Unit.INSTANCE;
    }
}
