/*
 * Gives the priority ids of the meta-tag container's current FCP policy ability, or null.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagContainer;
import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility;

import kotlin.jvm.functions.Function0;

public final class MetaTagPolicyPrimaryProvider extends Lambda implements Function0<PriorityIds> {

    public final FcpMetaTagContainer container;

    public MetaTagPolicyPrimaryProvider(FcpMetaTagContainer container) {
        super(0);
        this.container = container;
    }

    @Override
    public final PriorityIds invoke() {
        // The fcpPolicyAbility holder is consulted on every call.
        IFcpPolicyAbility policyAbility = (IFcpPolicyAbility) container
                .fcpPolicyAbility
                .getValue();
        // An absent policy ability gives null instead of throwing.
        return policyAbility == null ? null : policyAbility.getPriorityIds();
    }
}
