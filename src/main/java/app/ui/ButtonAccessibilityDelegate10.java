/*
 * Customises the accessibility node a host view reports, chosen by type: types 0, 1, 3 and 4
 * report the node as a Button, type 2 makes it focusable but not clickable and drops the click
 * action, and any other type keeps the base behaviour only. Each handler first runs the base
 * initialisation through a private helper, then overrides fields on top of it.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Accessibility delegate that reports a button role, or a focusable non-clickable node for
 * {@code type} 2.
 */
public class ButtonAccessibilityDelegate10 extends AccessibilityDelegateBase {
    public final int type;

    public ButtonAccessibilityDelegate10(int type) {
        this.type = type;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // Four of the five cases do the same thing; only case 2 differs.
        switch (type) {
            case 0:
                buttonRole((ButtonAccessibilityDelegate10) this, host, info);
                break;
            case 1:
                buttonRoleAlt((ButtonAccessibilityDelegate10) this, host, info);
                break;
            case 2:
                hideClickable((ButtonAccessibilityDelegate10) this, host, info);
                break;
            case 3:
                buttonRoleAltTwo((ButtonAccessibilityDelegate10) this, host, info);
                break;
            case 4:
                buttonRoleAltThree((ButtonAccessibilityDelegate10) this, host, info);
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                break;
        }
    }

    public static final void buttonRole(ButtonAccessibilityDelegate10 unused, View host, AccessibilityNodeInfoCompat info) {
        // The base runs first so the values it fills in are then overwritten by the Button class
        // name, not the other way round.
        unused.callSuperOnInitializeNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    public static final void buttonRoleAlt(ButtonAccessibilityDelegate10 unused, View host, AccessibilityNodeInfoCompat info) {
        unused.callSuperOnInitializeNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    /**
     * Lets the host keep accessibility focus while screen readers stop offering it as clickable;
     * removing the action as well as clearing the flag hides the click from the node.
     */
    public static final void hideClickable(ButtonAccessibilityDelegate10 unused, View host, AccessibilityNodeInfoCompat info) {
        unused.callSuperOnInitializeNodeInfo(host, info);
        info.setClickable(false);
        info.setFocusable(true);
        info.removeAction(AccessibilityAction2.clickAction);
    }

    public static final void buttonRoleAltTwo(ButtonAccessibilityDelegate10 unused, View host, AccessibilityNodeInfoCompat info) {
        unused.callSuperOnInitializeNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    public static final void buttonRoleAltThree(ButtonAccessibilityDelegate10 unused, View host, AccessibilityNodeInfoCompat info) {
        unused.callSuperOnInitializeNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    /**
     * Static handlers cannot call super themselves, so this instance method exposes the base
     * implementation to them.
     */
    private void callSuperOnInitializeNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
    }

}
