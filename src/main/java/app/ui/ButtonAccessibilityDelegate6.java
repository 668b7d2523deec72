/*
 * Supplies button-style accessibility info for a view, with the constructor's kind choosing one of
 * five node decorations. onInitializeAccessibilityNodeInfo lets the superclass fill the node first
 * and then applies the chosen decoration, so each one adds to or overrides the defaults. The
 * decorations set the Button class name, add a click action, set a string resource as the
 * description, or mark the node clickable, in different combinations per kind.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ss.android.ugc.tiktok.lite.R;

public class ButtonAccessibilityDelegate6 extends AccessibilityDelegateBase {
    /**
     * There is no setter, so the decoration chosen at construction applies to every view that uses
     * this delegate.
     */
    public final int kind;

    public ButtonAccessibilityDelegate6(int i) {
        kind = i;
    }

    public static final void setButtonDefaultAction(ButtonAccessibilityDelegate6 delegate, View view, AccessibilityNodeInfoCompat node) {

        // Reporting Button's class name lets accessibility services treat the view as a button
        // whatever its real class.
        node.setClassName(Button.class.getName());
        node.addAction(AccessibilityAction2.CLICK);
    }

    public static final void setButtonDescription(ButtonAccessibilityDelegate6 delegate, View view, AccessibilityNodeInfoCompat node) {

        node.setClassName(Button.class.getName());
        // Because this runs after the superclass, the resource text replaces any description the
        // base pass set.
        node.setContentDescription(ResourceUtils.getString(R.string.b3a));
    }

    public static final void addButtonAction(ButtonAccessibilityDelegate6 delegate, View view, AccessibilityNodeInfoCompat node) {

        // Adds an action with a resource label but keeps whatever class name the superclass set;
        // it is the only kind that leaves the class name alone.
        node.addAction(new AccessibilityAction2(16, ResourceUtils.getString(R.string.b3r)));
    }

    /**
     * Same effect as kind 0: Button class name plus the shared CLICK action.
     */
    public static final void setButtonDefaultActionAgain(ButtonAccessibilityDelegate6 delegate, View view, AccessibilityNodeInfoCompat node) {

        node.setClassName(Button.class.getName());
        node.addAction(AccessibilityAction2.CLICK);
    }

    public static final void setClickableButtonAction(ButtonAccessibilityDelegate6 delegate, View view, AccessibilityNodeInfoCompat node) {

        node.setClassName(Button.class.getName());
        // Only kind 4 also marks the node clickable, on top of adding the click action.
        node.setClickable(true);
        node.addAction(AccessibilityAction2.CLICK);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        // Every branch, default included, calls super first so the base node data exists before it
        // is changed.
        switch (kind) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, info);
                setButtonDefaultAction((ButtonAccessibilityDelegate6) this, view, info);
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, info);
                setButtonDescription((ButtonAccessibilityDelegate6) this, view, info);
                return;
            case 2:
                super.onInitializeAccessibilityNodeInfo(view, info);
                addButtonAction((ButtonAccessibilityDelegate6) this, view, info);
                return;
            case 3:
                super.onInitializeAccessibilityNodeInfo(view, info);
                setButtonDefaultActionAgain((ButtonAccessibilityDelegate6) this, view, info);
                return;
            case 4:
                super.onInitializeAccessibilityNodeInfo(view, info);
                setClickableButtonAction((ButtonAccessibilityDelegate6) this, view, info);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, info);
                return;
        }
    }
}
