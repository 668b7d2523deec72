/*
 * Reports a click on the subscription privilege detail fragment, using the event name from
 * PrivilegeEventParams.of(5) and a single extra parameter, is_perks_rare set to "1".
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PerkRareReportAction extends LambdaBase implements Function0 {
    public final SubscriptionPrivilegeDetailFragment fragment;

    public PerkRareReportAction(SubscriptionPrivilegeDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // A null fragment skips the report without error.
        AbsPrivilegeDetailBaseFragment detailFragment = this.fragment;
        if (detailFragment != null) {
            // The event name matches FragmentPrivilegeClickListener's; only the is_perks_rare
            // parameter sets this report apart.
            detailFragment.reportClick(PrivilegeEventParams.of(5).eventName, MapUtils4.mapOf(new Pair<>("is_perks_rare", "1")));
        }
        return Unit.INSTANCE;
    }
}
