/*
 * Function0 that reports an intro item click with a caller-given event name through the host
 * item's fragment, adding is_perks_rare set to "1". RarePerkPopupSpan invokes it on tag taps.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RarePerkTrackAction extends LambdaBase implements Function0 {
    /**
     * Supplied by the caller rather than taken from the type 5 entry, so one class can serve
     * several events.
     */
    public final String eventName;
    public final PgcCombinedPerkItem host;

    public RarePerkTrackAction(PgcCombinedPerkItem pgcCombinedPerkItem, String str) {
        super(0);
        this.host = pgcCombinedPerkItem;
        this.eventName = str;
    }

    @Override
    public final Object invoke() {
        String str = this.eventName;
        PgcPrivilegeItem2 item = this.host;
        // A null host or a null host fragment makes the call a no-op that still returns Unit.
        if (item != null) {
            AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment = item.fragment;
            if (absPrivilegeDetailBaseFragment != null) {
                absPrivilegeDetailBaseFragment.reportIntroItemClick(str, MapUtilsKt.mapOf(new Pair<>("is_perks_rare", "1")));
            }
        }
        return Unit.INSTANCE;
    }
}
