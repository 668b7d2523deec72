/*
 * Logs a sub-page click event carrying the given page type and the fragment's entrance. It then
 * clicks the action button for the current page style in code. The argument is sent as the
 * page_type value without being checked.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivilegeSubPageClickHandler2 extends LambdaBase implements Function1 {
    public final AbsPrivilegeDetailBaseFragment fragment;

    public PrivilegeSubPageClickHandler2(AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment) {
        super(1);
        this.fragment = absPrivilegeDetailBaseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        View view;
        String str = this.fragment.entrance;
        // A null entrance is sent as the empty string.
        if (str == null) {
            str = "";
        }
        LiveEvent eventBuilder = LiveEventFactory.createEvent("livesdk_subscription_privilege_sub_page_click");
        eventBuilder.putValue(obj, "page_type");
        eventBuilder.putValue(str, "show_entrance");
        eventBuilder.setChannelGlobals();
        eventBuilder.send();
        AbsPrivilegeDetailBaseFragment fragment = this.fragment;
        if (fragment.pageStyle == PageDisplayMode.POPUP) {
            view = fragment.popupButton;
        } else {
            view = fragment.pageButton;
        }
        if (view != null) {
            // performClick runs the button's own click listener, so this path behaves like a
            // direct tap. Nothing happens when the button is null.
            view.performClick();
        }
        return Unit.INSTANCE;
    }
}
