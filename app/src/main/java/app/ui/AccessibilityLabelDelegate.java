/*
 * Fills in the accessibility node for a view. It reports a widget class name chosen from the
 * target view's runtime type, and for an EditText it also copies the hint. It then sets one of two
 * stored descriptions, picked by a flag that is fixed when the delegate is built.
 * AccessibilityHelper4.applyDescription creates this delegate with the same view as target and
 * installs it on that view.
 */
package app.ui;
import androidx.core.view.AccessibilityDelegateCompat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Sets the class name and one of two content descriptions on the node for the target view.
 */
public final class AccessibilityLabelDelegate extends AccessibilityDelegateCompat {
    public final CharSequence firstText;
    public final CharSequence secondText;
    public final View targetView;
    /**
     * When true the node gets firstText, otherwise secondText; the choice cannot change after
     * construction.
     */
    public final boolean useFirstText;

    public AccessibilityLabelDelegate(View targetView, boolean useFirstText, CharSequence firstText, CharSequence secondText) {
        this.targetView = targetView;
        this.useFirstText = useFirstText;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // The base call runs first, so the class name and description set below replace whatever
        // it filled in.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        String className = "";
        // Button is tested before the TextView branch because Button extends TextView; in the
        // other order a Button would be reported as a TextView.
        if (this.targetView instanceof Button) {
            className = Button.class.getName();
        } else {
            // EditText also extends TextView, so it has to be matched before the plain TextView
            // branch as well.
            if (this.targetView instanceof EditText) {
                accessibilityNodeInfoCompat.setHintText(((TextView) this.targetView).getHint());
                className = EditText.class.getName();
            } else if (this.targetView instanceof TextView) {
                className = TextView.class.getName();
            } else if (this.targetView instanceof ImageView) {
                className = ImageView.class.getName();
            }
        }
        // An empty name means the view is none of the four types, so the class name left by the
        // base call stays in place.
        if (className.length() > 0) {
            accessibilityNodeInfoCompat.setClassName(className);
        }
        accessibilityNodeInfoCompat.setContentDescription(this.useFirstText ? this.firstText : this.secondText);
    }
}
