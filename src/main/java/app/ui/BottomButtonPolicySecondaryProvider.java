/*
 * Gives the valid tag map of the bottom-button container's current FCP policy ability, or null.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility;
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer;

import kotlin.jvm.functions.Function0;

public final class BottomButtonPolicySecondaryProvider extends Lambda implements Function0<ValidTagMap> {

    public final FeedBottomButtonContainer container;

    public BottomButtonPolicySecondaryProvider(FeedBottomButtonContainer container) {
        super(0);
        this.container = container;
    }

    @Override
    public final ValidTagMap invoke() {
        // The fcpPolicyAbility holder is read on each call, so a later policy is seen.
        IFcpPolicyAbility policyAbility = (IFcpPolicyAbility) container
                .fcpPolicyAbility
                .getValue();
        // An absent policy ability yields null instead of an exception.
        return policyAbility == null ? null : policyAbility.getValidTagMap();
    }
}
