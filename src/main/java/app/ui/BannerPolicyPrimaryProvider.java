/*
 * Gives the priority ids from the bottom-banner component's current FCP policy ability, or null.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent;
import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility;

import kotlin.jvm.functions.Function0;

public final class BannerPolicyPrimaryProvider extends Lambda implements Function0<PriorityIds> {

    public final InteractBottomBannerComponent component;

    public BannerPolicyPrimaryProvider(InteractBottomBannerComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final PriorityIds invoke() {
        // The component's fcpPolicyAbility holder is read on every call, so a policy that appears
        // later is picked up.
        IFcpPolicyAbility policyAbility = (IFcpPolicyAbility) component
                .fcpPolicyAbility
                .getValue();
        // With no policy ability this returns null priority ids rather than throwing.
        return policyAbility == null ? null : policyAbility.getPriorityIds();
    }
}
