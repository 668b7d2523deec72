/*
 * Fills accessibility node info for a view in one of two ways chosen by kind, after the superclass
 * has filled the node. Kind 0 presents the node as a button described by the add-friend protocol's
 * cached describe text. Kind 1 hands the view and node to a Function2 held in target. Other kinds
 * keep only the superclass result.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ss.android.ugc.profile.business.ur.platform.addfriends.ProfileNavbarAddFriendProtocol;
import com.ss.android.ugc.profile.platform.base.data.BizBaseData;
import com.ss.android.ugc.profile.platform.base.data.Describe;

import kotlin.jvm.functions.Function2;

public class NavbarAccessibilityDelegate extends AccessibilityDelegateBase {
    public final int kind;
    /**
     * ProfileNavbarAddFriendProtocol for kind 0 and Function2 for kind 1; any other type throws
     * ClassCastException.
     */
    public Object target;

    public NavbarAccessibilityDelegate(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    public static final void setAddFriendDescription(NavbarAccessibilityDelegate delegate, View view, AccessibilityNodeInfoCompat node) {

        node.setClassName(Button.class.getName());
        // This fallback covers every null along the path: no cached data, no describe, or no text.
        // The description is therefore never null.
        String text = "";
        // The field is read when the node is built, so the description reflects whatever data the
        // protocol holds at that moment.
        BizBaseData cachedData = ((ProfileNavbarAddFriendProtocol) delegate.target).bizBaseData;

        if (cachedData != null) {
            Describe describe = cachedData.getDescribe();
            if (describe != null) {
                text = describe.getText();
                if (text == null) {
                    text = "";
                }
            }
        }
        node.setContentDescription(text);
    }

    public static final void invokeTargetCallback(NavbarAccessibilityDelegate delegate, View view, AccessibilityNodeInfoCompat node) {

        ((Function2) delegate.target).invoke(view, node);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        // super runs first in every branch, so the custom values override the defaults.
        switch (kind) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, info);
                setAddFriendDescription((NavbarAccessibilityDelegate) this, view, info);
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, info);
                invokeTargetCallback((NavbarAccessibilityDelegate) this, view, info);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, info);
                return;
        }
    }
}
