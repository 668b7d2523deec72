/*
 * Gives the valid tag map of the meta-tag container's current FCP policy ability, or null.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagContainer;
import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility;

import kotlin.jvm.functions.Function0;

public final class MetaTagPolicySecondaryProvider extends Lambda implements Function0<ValidTagMap> {

    public final FcpMetaTagContainer container;

    public MetaTagPolicySecondaryProvider(FcpMetaTagContainer container) {
        super(0);
        this.container = container;
    }

    @Override
    public final ValidTagMap invoke() {
        // The fcpPolicyAbility holder is consulted on every call.
        IFcpPolicyAbility policyAbility = (IFcpPolicyAbility) container
                .fcpPolicyAbility
                .getValue();
        // An absent policy ability gives null instead of throwing.
        return policyAbility == null ? null : policyAbility.getValidTagMap();
    }
}
