/*
 * Gives the priority ids of the bottom-button container's current FCP policy ability, or null.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility;
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer;

import kotlin.jvm.functions.Function0;

public final class BottomButtonPolicyPrimaryProvider extends Lambda implements Function0<PriorityIds> {

    public final FeedBottomButtonContainer container;

    public BottomButtonPolicyPrimaryProvider(FeedBottomButtonContainer container) {
        super(0);
        this.container = container;
    }

    @Override
    public final PriorityIds invoke() {
        // The container's fcpPolicyAbility holder is consulted on every call, so a policy that
        // appears later is picked up.
        IFcpPolicyAbility policyAbility = (IFcpPolicyAbility) container
                .fcpPolicyAbility
                .getValue();
        // An absent policy ability yields null instead of an exception.
        return policyAbility == null ? null : policyAbility.getPriorityIds();
    }
}
