/*
 * Reports a click with a caller-supplied event name and is_perks_rare set to "1", through the
 * presenter's current detail fragment. PerkTagClickableSpan runs it before opening a tag popup.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PerkReportAction extends LambdaBase implements Function0 {
    public final PrivilegePresenter presenter;
    public final String eventName;

    public PerkReportAction(PrivilegePresenter presenter, String eventName) {
        super(0);
        this.presenter = presenter;
        this.eventName = eventName;
    }

    @Override
    public final Object invoke() {
        // The presenter and its fragment may each be null; either case skips the report without
        // error.
        PrivilegePresenter p = this.presenter;
        if (p != null) {
            AbsPrivilegeDetailBaseFragment detailFragment = p.fragment;
            if (detailFragment != null) {
                // The fragment is read at invoke time, so reports go to the presenter's current
                // fragment.
                detailFragment.reportClick(eventName, MapUtils4.mapOf(new Pair<>("is_perks_rare", "1")));
            }
        }
        return Unit.INSTANCE;
    }
}
