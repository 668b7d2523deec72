/*
 * Handles a click on a cardlet button: it opens the button's schema through the bottom assem for
 * the gift, then logs a preview-banner click event.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.bottom.GiftAnchorPanelGiftPageGiftPageBottomAssem;
import com.bytedance.android.livesdk.gift.model.GiftPanelCardletByCreator;

public final class GiftCardletClickListener implements View.OnClickListener {

    private final GiftAnchorPanelGiftPageGiftPageBottomAssem bottomAssem;
    private final GiftPanelCardletByCreator.CardletButton button;
    private final AnchorGiftItem gift;
    /**
     * This flag and the next are passed to the analytics call unchanged. They decide whether the
     * logged text and button labels come from the gift's live-goal cardlet instead of its own
     * cardlet.
     */
    private final boolean useGoalCardlet;
    private final boolean useGoalButton;

    public GiftCardletClickListener(
        GiftAnchorPanelGiftPageGiftPageBottomAssem bottomAssem,
        GiftPanelCardletByCreator.CardletButton button,
        AnchorGiftItem gift,
        boolean useGoalCardlet,
        boolean useGoalButton
    ) {
        this.bottomAssem = bottomAssem;
        this.button = button;
        this.gift = gift;
        this.useGoalCardlet = useGoalCardlet;
        this.useGoalButton = useGoalButton;
    }

    @Override
    public final void onClick(View view) {
        bottomAssem.openSchema(button.schema, gift);
        // The gift's hasActEventId is sent as the campaign flag, and true marks the click as a
        // button click. Because the schema opens first, an exception from openSchema stops the
        // event from being logged.
        GiftPanelAnalytics.reportPreviewBannerClick(gift, useGoalCardlet, useGoalButton, gift.hasActEventId, true);
    }

}
