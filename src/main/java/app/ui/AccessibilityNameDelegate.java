/*
 * Supplies an accessibility delegate that, for kinds 0 and 1, runs the superclass node setup
 * first. It then labels the view with the sticker item's name and reports the node as a TextView.
 * Any other kind gets only the superclass behaviour. The item is held as an Object and cast back
 * to StickerItem4 on each call, so source must keep that type.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class AccessibilityNameDelegate extends AccessibilityDelegateBase {
    /**
     * Set from the constructor's StickerItem4; both describe methods cast it back, so assigning
     * another type makes them throw ClassCastException.
     */
    public Object source;
    // Selects which body runs in onInitializeAccessibilityNodeInfo.
    public final int kind;

    public AccessibilityNameDelegate(StickerItem4 input, int kind) {
        super();
        this.kind = kind;
        this.source = input;
    }

    public static final void describeNodeName(AccessibilityNameDelegate this_, View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // The superclass runs first, so the content description and class name written below are
        // the last values set on the node.
        this_.superOnInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        String name = ((StickerItem4) this_.source).getName();
        // A null or empty name leaves the view's existing content description as it was, while the
        // class name is still set to TextView.
        if (name != null && name.length() != 0) {
            view.setContentDescription(((StickerItem4) this_.source).getName());
        }
        accessibilityNodeInfoCompat.setClassName(TextView.class.getName());
    }

    /**
     * Reached for kind 1 and runs the same steps as describeNodeName.
     */
    public static final void describeNodeNameAlt(AccessibilityNameDelegate this_, View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        this_.superOnInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        String name = ((StickerItem4) this_.source).getName();
        if (name != null && name.length() != 0) {
            view.setContentDescription(((StickerItem4) this_.source).getName());
        }
        accessibilityNodeInfoCompat.setClassName(TextView.class.getName());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        switch (this.kind) {
            case 0:
                describeNodeName(this, view, accessibilityNodeInfoCompat);
                return;
            case 1:
                describeNodeNameAlt(this, view, accessibilityNodeInfoCompat);
                return;
            // Any kind other than 0 or 1, negative values included, gets only the superclass
            // setup.
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                return;
        }
    }

    // Lets the static bodies reach the superclass implementation.
    private void superOnInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
    }
}
