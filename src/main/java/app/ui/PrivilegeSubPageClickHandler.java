/*
 * Callback for a sub-page click. It logs a click event with the page type and show entrance, then
 * forwards the tap by clicking the popup button in POPUP mode or the page button in any other
 * mode.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivilegeSubPageClickHandler extends BaseLambda implements Function1 {
    public final AbsPrivilegeDetailBaseFragment $fragment;

    public PrivilegeSubPageClickHandler(AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment) {
        super(1);
        this.$fragment = absPrivilegeDetailBaseFragment;
    }

    @Override
    public final Object invoke(Object pageType) {
        String str2 = this.$fragment.showEntrance;
        // A missing show entrance is logged as an empty string.
        if (str2 == null) {
            str2 = "";
        }
        EventLogBuilder builder = EventLogFactory.newEvent("livesdk_subscription_privilege_sub_page_click");
        builder.putValue(pageType, "page_type");
        builder.putValue(str2, "show_entrance");
        // Channel globals are set before sending, after both event values are added.
        builder.setChannelGlobals();
        builder.send();
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment = this.$fragment;
        // Any mode other than POPUP, including null, uses pageButton. If the chosen button is
        // null, no click happens.
        if (PageDisplayMode.POPUP == absPrivilegeDetailBaseFragment.displayMode) {
            View view = absPrivilegeDetailBaseFragment.popupButton;
            if (view != null) {
                view.performClick();
            }
        } else {
            View view2 = absPrivilegeDetailBaseFragment.pageButton;
            if (view2 != null) {
                view2.performClick();
            }
        }
        return Unit.INSTANCE;
    }
}
