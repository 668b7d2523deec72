/*
 * Function reference that hides the small card through the page bottom ability. It looks up
 * IGiftAnchorPanelGiftPageBottomAbility in the receiver assem's scope, calls hideSmallCard on it
 * and returns Unit. When no such ability is registered, nothing happens.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.bottom.IGiftAnchorPanelGiftPageBottomAbility;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssemCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideSmallCardRef extends FunctionReferenceBase implements Function0 {
    public HideSmallCardRef(GiftAnchorPanelGiftPageCenterAssemCompose giftAnchorPanelGiftPageCenterAssemCompose) {
        super(0, giftAnchorPanelGiftPageCenterAssemCompose, GiftAnchorPanelGiftPageCenterAssemCompose.class, "hideSmallCard", "hideSmallCard()V", 0);
    }

    @Override
    public final Object invoke() {
        // The receiver must be a UiAssem, or this cast throws. The name and signature given to
        // super describe the referenced method.
        UiAssem assem = (UiAssem) this.receiver;
        IGiftAnchorPanelGiftPageBottomAbility iGiftAnchorPanelGiftPageBottomAbility = AbilityRegistry.getAbility(AbilityRegistry.getScope(assem), IGiftAnchorPanelGiftPageBottomAbility.class, null);
        if (iGiftAnchorPanelGiftPageBottomAbility != null) {
            iGiftAnchorPanelGiftPageBottomAbility.hideSmallCard();
        }
        return Unit.INSTANCE;
    }
}
