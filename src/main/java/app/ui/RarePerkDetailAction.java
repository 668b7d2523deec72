/*
 * Function0 that reports a type 5 intro item click on the subscription detail fragment, marking it
 * with is_perks_rare set to "1". PerkPopupSpan invokes it before showing a tag popup.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RarePerkDetailAction extends LambdaBase implements Function0 {
    public final SubscriptionPrivilegeDetailFragment fragment;

    public RarePerkDetailAction(SubscriptionPrivilegeDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment = this.fragment;
        // With a null fragment, nothing is reported, but the call still returns normally.
        if (absPrivilegeDetailBaseFragment != null) {
            PrivilegeReportType type5 = PrivilegeReportType.of(5);
            // The event name comes from the type 5 report entry; the single extra flags the click
            // as coming from a rare perk tag.
            absPrivilegeDetailBaseFragment.reportIntroItemClick(type5.eventName, MapUtilsKt.mapOf(new Pair<>("is_perks_rare", "1")));
        }
        // Returns Unit so the object can be stored as the span's Function0<Unit> action.
        return Unit.INSTANCE;
    }
}
