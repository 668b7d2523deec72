/*
 * Gives the valid tag map from the bottom-banner component's current FCP policy ability, or null.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent;
import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility;

import kotlin.jvm.functions.Function0;

public final class BannerPolicySecondaryProvider extends Lambda implements Function0<ValidTagMap> {

    public final InteractBottomBannerComponent component;

    public BannerPolicySecondaryProvider(InteractBottomBannerComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final ValidTagMap invoke() {
        // The fcpPolicyAbility holder is read on every call, so a policy that becomes available
        // later is used.
        IFcpPolicyAbility policyAbility = (IFcpPolicyAbility) component
                .fcpPolicyAbility
                .getValue();
        // With no policy ability this returns null rather than throwing.
        return policyAbility == null ? null : policyAbility.getValidTagMap();
    }
}
