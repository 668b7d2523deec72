/*
 * Fills a host's accessibility node from a text view of the owner in target, with type choosing
 * the owner class. Types 0 to 3 copy a label's text into the content description and report the
 * node as a Button; type 4 sets the node text to a resource string followed by a switch value and
 * leaves the class name alone. Other types get only the base initialisation.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Accessibility delegate that labels the node from a text view of its owner ({@code target});
 * types 0 to 3 also report a button role.
 */
public class LabelAccessibilityDelegate extends AccessibilityDelegateBase {

    /**
     * Final and set once; it decides both which handler runs and which class target is cast to.
     */
    public final int type;
    /**
     * Must be an ActionCell, ActionButtonCell, CommentFooterViewHolder, CommentHeaderViewHolder or
     * CategorySwitchHolder for types 0 to 4 in that order, or the cast throws.
     */
    public Object target;

    public LabelAccessibilityDelegate(Object owner, int type) {
        this.target = owner;
        this.type = type;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        switch (type) {
            case 0:
                buttonLabelTitle((LabelAccessibilityDelegate) this, host, info);
                break;
            case 1:
                buttonLabelValue((LabelAccessibilityDelegate) this, host, info);
                break;
            case 2:
                buttonLabelFooter((LabelAccessibilityDelegate) this, host, info);
                break;
            case 3:
                buttonLabelHeader((LabelAccessibilityDelegate) this, host, info);
                break;
            case 4:
                buttonLabelSwitch((LabelAccessibilityDelegate) this, host, info);
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                break;
        }
    }

    public static final void buttonLabelTitle(LabelAccessibilityDelegate unused, View host, AccessibilityNodeInfoCompat info) {
        // The base runs first, then the label text is read at each node initialisation, so the
        // description follows the label's current text.
        unused.callSuperOnInitializeNodeInfo(host, info);
        info.setContentDescription(((ActionCell) unused.target).titleView.getText());
        info.setClassName(Button.class.getName());
    }

    public static final void buttonLabelValue(LabelAccessibilityDelegate unused, View host, AccessibilityNodeInfoCompat info) {
        unused.callSuperOnInitializeNodeInfo(host, info);
        info.setContentDescription(((ActionButtonCell) unused.target).labelView.getText());
        info.setClassName(Button.class.getName());
    }

    public static final void buttonLabelFooter(LabelAccessibilityDelegate unused, View host, AccessibilityNodeInfoCompat info) {
        unused.callSuperOnInitializeNodeInfo(host, info);
        info.setContentDescription(((CommentFooterViewHolder) unused.target).footerLabel.getText());
        info.setClassName(Button.class.getName());
    }

    public static final void buttonLabelHeader(LabelAccessibilityDelegate unused, View host, AccessibilityNodeInfoCompat info) {
        unused.callSuperOnInitializeNodeInfo(host, info);
        AppCompatTextView appCompatTextView = ((CommentHeaderViewHolder) unused.target).headerLabel;
        CharSequence text;
        // Only this handler falls back to an empty description when the header view or its text is
        // null.
        if (appCompatTextView == null || (text = appCompatTextView.getText()) == null) {
            text = "";
        }
        info.setContentDescription(text);
        info.setClassName(Button.class.getName());
    }

    public static final void buttonLabelSwitch(LabelAccessibilityDelegate unused, View host, AccessibilityNodeInfoCompat info) {
        unused.callSuperOnInitializeNodeInfo(host, info);
        // Sets the node text, not the content description: the resource string, then the text of
        // the lazily resolved value view.
        info.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(((CategorySwitchHolder) unused.target).itemView.getResources().getString(R.string.dud)).append((Object) ((TextView) ((CategorySwitchHolder) unused.target).valueLazy.getValue()).getText())));
    }

    /**
     * Gives the static handlers access to the base implementation, which they cannot reach with
     * super.
     */
    private void callSuperOnInitializeNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
    }
}
