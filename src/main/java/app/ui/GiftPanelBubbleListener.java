/*
 * Action listener for a gift panel bubble. Show and click events go straight to GiftGuideWidget2.
 * A click on the gift icon opens the gift panel for the stored gift over the stored DataChannel.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GiftPanelBubbleListener implements GuideBubbleActionListener {
    public final GiftGuideWidget2 listener;
    public final DataChannel channel;
    public final Gift gift;

    public GiftPanelBubbleListener(GiftGuideWidget2 onClick, DataChannel dataChannel, Gift gift) {
        this.listener = onClick;
        this.channel = dataChannel;
        this.gift = gift;
    }

    @Override
    public final void onBubbleShow(GuideBubbleInfo show) {
        this.listener.onBubbleShow(show);
    }

    @Override
    public final void onBubbleClick(GuideBubbleInfo click) {
        this.listener.onBubbleClick(click);
    }

    @Override
    public final void onClick(LiveGiftIconView guide) {
        Context context;
        DataChannel dataChannel = this.channel;
        Gift gift = this.gift;
        View view = this.listener.rootView;
        // The Context comes from the widget's root view. If that view or its context is missing,
        // null is passed on to openGiftPanel.
        if (view == null || (context = view.getContext()) == null) {
            context = null;
        }
        // The source label is gift_panel_bubble; the null, the three -1 values and the final
        // string are fixed arguments for every click.
        GiftSchemeHelper.openGiftPanel(context, dataChannel, gift, null, "gift_panel_bubble", -1, -1, -1, "");
    }
}
