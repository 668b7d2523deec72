/*
 * Zero-argument function reference whose invoke treats the bound receiver as an
 * AudienceBALeadsGenSlot. It logs the ttelite_ba_lead_live_card_cta_click event, then opens the
 * leads page with source during_live_push_card.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Method-reference lambda #2: same handler bound to the presenter receiver.
public final class LeadsGenCardNavigateRefB extends FunctionReferenceBase implements Function0 {

    public LeadsGenCardNavigateRefB(LeadsGenPresenter presenter) {
        super(0, presenter, AudienceBALeadsGenSlot.class,
                "navigateLeadsGenByLiveCard", "navigateLeadsGenByLiveCard()V", 0);
    }

    @Override
    public Object invoke() {
        AudienceBALeadsGenSlot navigator = (AudienceBALeadsGenSlot) this.receiver;
        // getClass() throws NullPointerException for a null receiver, so in that case nothing is
        // logged or opened.
        navigator.getClass();
        EventTracker.onEventV3("ttelite_ba_lead_live_card_cta_click");
        navigator.openLeadsPage("during_live_push_card");
        return Unit.INSTANCE;
    }
}
