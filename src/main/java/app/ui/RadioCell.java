/*
 * Check cell backed by a CheckableView3. Creating the button also reads a role description from
 * the TuxTextCell style, and accessibility reports that text along with checkable and checked
 * state. The inner root is hidden from accessibility services, and the disable listener inherited
 * from CheckCell is forwarded to the button.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class RadioCell extends CheckCell {
    /**
     * Filled in by createCompoundButton from the style attributes and reported as the
     * accessibility role description.
     */
    public CharSequence roleDescription;

    @Override
    public final CellFactory getFactory() {
        return RadioCellFactory.INSTANCE;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        accessibilityNodeInfoCompat.setCheckable(true);
        accessibilityNodeInfoCompat.setChecked(isChecked());
        accessibilityNodeInfoCompat.setRoleDescription(this.roleDescription);
        this.widget.root.setImportantForAccessibility(4);
    }

    public RadioCell(Context context) {
        super(context, null);
    }

    public RadioCell(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void applyDisableListener() {
        // The cast assumes widget.button is the CheckableView3 made by createCompoundButton; any
        // other button type would throw ClassCastException.
        CheckableView3 checkableView3 = (CheckableView3) this.widget.button;
        checkableView3.setDisableListener$tux_theme_release(this.disableListener);
    }

    @Override
    public final void applyTextStyle() {
        // Uses the same 14 dp padding as the check box cell.
        RtlUtils4.setPadding(this.widget.root, null, DimenUtils2.toPx(DpConverter2.dp(14)), null, null, false, 29);
    }

    @Override
    public final CompoundButton createCompoundButton(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.TuxTextCell, R.attr.yb, 0);
        // The text is read before recycle, because the TypedArray can't be used after it is
        // recycled.
        this.roleDescription = TypedArrayProxy.getText(obtainStyledAttributes, R$styleable.TuxTextCell__tux_textCellRadioButton);
        obtainStyledAttributes.recycle();
        return new CheckableView3(context, null, 6);
    }
}
