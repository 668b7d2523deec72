/*
 * Check cell whose compound button is a ShapedCheckBox. The shape is read once from the
 * TuxTextCell style when the button is created, and setCheckBoxShape can change it later. For
 * accessibility the cell reports itself as a checkable CheckBox carrying the current checked
 * state, while its inner root is hidden from accessibility services. getFactory returns
 * TextCellFactory.INSTANCE.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class CheckBoxCell extends CheckCell {
    @Override
    public final CellFactory getFactory() {
        return TextCellFactory.INSTANCE;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        accessibilityNodeInfoCompat.setCheckable(true);
        accessibilityNodeInfoCompat.setChecked(isChecked());
        accessibilityNodeInfoCompat.setClassName(CheckBox.class.getName());
        // 4 is View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, so the root and its children
        // are skipped and the cell is announced as one checkable node.
        this.widget.root.setImportantForAccessibility(4);
    }

    public CheckBoxCell(Context context) {
        super(context, null);
    }

    public CheckBoxCell(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void applyTextStyle() {
        // Sets 14 dp, converted to pixels, as the only non-null padding value on the root; the
        // other arguments go to RtlUtils4 unchanged.
        RtlUtils4.setPadding(this.widget.root, null, DimenUtils2.toPx(DpConverter2.dp(14)), null, null, false, 29);
    }

    @Override
    public final CompoundButton createCompoundButton(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.TuxTextCell, R.attr.yb, 0);
        // The shape falls back to 0 when the attribute is missing. The value is read before
        // recycle, because the TypedArray can't be used after it is recycled.
        int i = obtainStyledAttributes.getInt(R$styleable.TuxTextCell_tux_checkBoxShape, 0);
        obtainStyledAttributes.recycle();
        ShapedCheckBox shapedCheckBox = new ShapedCheckBox(context, null, 6);
        shapedCheckBox.setShape(i);
        return shapedCheckBox;
    }

    /**
     * Has an effect only while the current button is a ShapedCheckBox; for any other button type
     * the call is silently ignored.
     */
    public final void setCheckBoxShape(int i) {
        CompoundButton compoundButton = this.widget.button;
        if (compoundButton instanceof ShapedCheckBox) {
            ((ShapedCheckBox) compoundButton).setShape(i);
        }
    }
}
