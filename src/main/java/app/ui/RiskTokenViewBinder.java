/*
 * Maps each risk-token exposure scene to its lazily obtained event key and binds that key to the
 * view for visibility events. The switch covers seven scenes, and any other value throws
 * NoWhenBranchException.
 */
package app.ui;

import android.view.View;

public final class RiskTokenViewBinder implements ExposureReporter2 {

    @Override
    public final void report(View view, ExposureScene exposureScene) {
        ViewEventType viewEventType;
        EventKey2 eventKey;
        // A null scene makes the switch throw NullPointerException before any key is resolved.
        switch (exposureScene) {
            case RISK_TOKEN_V_UG_REFER_CLC:
                // getValue on the lazy holder yields the key, which is cast to EventKey2.
                eventKey = (EventKey2) LazyWeak4.ugReferClc.getValue();
                break;
            case RISK_TOKEN_V_UG_REFER_EC:
                eventKey = (EventKey2) LazyWeak4.ugReferEc.getValue();
                break;
            case RISK_TOKEN_V_UG_REFER_INCENTIVE:
                eventKey = (EventKey2) LazyWeak4.ugReferIncentive.getValue();
                break;
            case RISK_TOKEN_V_UG_REFER_FEED:
                eventKey = (EventKey2) LazyWeak4.ugReferFeed.getValue();
                break;
            case RISK_TOKEN_V_UG_REFER_SPECIAL:
                eventKey = (EventKey2) LazyWeak4.ugReferSpecial.getValue();
                break;
            case RISK_TOKEN_V_UG_REFER_SECURITY:
                eventKey = (EventKey2) LazyWeak4.ugReferSecurity.getValue();
                break;
            case RISK_TOKEN_V_UG_REFER_LYNX:
                eventKey = (EventKey2) LazyWeak4.ugReferLynx.getValue();
                break;
            default:
                // Only scenes outside the seven listed cases reach this branch, so a new
                // ExposureScene constant needs its own case here.
                throw new NoWhenBranchException();
        }
        // The key is still resolved for a null view, but nothing is bound to it.
        if (view != null) {
            viewEventType = ViewEventType.V_VISIBLITY;
            ViewTagBinder.bind(view, viewEventType, eventKey);
        }
    }
}
