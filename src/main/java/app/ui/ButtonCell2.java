/*
 * Cell accessory that wraps an ActionButton2, configured at construction from TuxTextCell styled
 * attributes for variant, size, text and height. Its factory is the shared ButtonCellFactory
 * singleton. The stored click listener both wires the button and decides whether accessibility
 * reports the cell as a Button. The cell reports that it does not consume clicks.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class ButtonCell2 extends CellAccessory {
    /**
     * Kept so the accessibility info can tell whether a listener is set; null means none is set.
     */
    public View.OnClickListener clickListener;
    public final ActionButton2 button;

    @Override
    public final View getView() {
        return this.button;
    }

    @Override
    public final boolean consumesClick() {
        return false;
    }

    @Override
    public final CellFactory getFactory() {
        return ButtonCellFactory.INSTANCE;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // Only when a listener is present is the node announced with the android.widget.Button
        // class name; otherwise the class name is left as it was.
        if (this.clickListener != null) {
            accessibilityNodeInfoCompat.setClassName(Button.class.getName());
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        this.button.setEnabled(z);
    }

    @Override
    public final void adjustSpacing() {
        // Passes 12dp, rounded to whole pixels, as the only non-null padding value. The remaining
        // flag and mask arguments are handled inside updatePadding.
        ViewPaddingUtils.updatePadding(this.button, null, DimenUtils3.round(DpConverter.dp(12)), null, null, false, 29);
    }

    @Override
    public final void setLoading(boolean z) {
        this.button.setLoading(z);
    }

    public final void setButtonText(CharSequence charSequence) {
        this.button.setText(charSequence);
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        // The listener is stored as well as wired, so the accessibility state always matches what
        // the button has.
        this.clickListener = onClickListener;
        ViewUtils2.setOnClickListener(this.button, onClickListener);
    }

    public ButtonCell2(Context context, AttributeSet attributeSet) {
        // The button exists before the attributes are read, so the setters below can be applied to
        // it directly.
        ActionButton2 actionButton = new ActionButton2(context, null, 6, 0);
        this.button = actionButton;
        // Reads attributes with R.attr.yb as the default style attribute and no default style
        // resource.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.TuxTextCell, R.attr.yb, 0);
        // Integer.MIN_VALUE marks an absent variant or size, and that value is passed to the
        // button unchanged.
        int i = typedArrayObtainStyledAttributes.getInt(R$styleable.TuxTextCell_tux_buttonVariant, Integer.MIN_VALUE);
        int i2 = typedArrayObtainStyledAttributes.getInt(R$styleable.TuxTextCell_tux_buttonSize, Integer.MIN_VALUE);
        String buttonText = ViewUtils2.getString(typedArrayObtainStyledAttributes, R$styleable.TuxTextCell_tux_buttonText);
        // -1 marks a missing height. Only positive values are applied below, so both 0 and -1 keep
        // the button's own height.
        int dimensionPixelSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(R$styleable.TuxTextCell__tux_textCellButtonHeight, -1);
        // Recycled only after every value is read; the array must not be used after this call.
        typedArrayObtainStyledAttributes.recycle();
        actionButton.setButtonVariant(i);
        actionButton.setButtonSize(i2);
        setButtonText(buttonText);
        if (dimensionPixelSize > 0) {
            actionButton.setHeight(dimensionPixelSize);
        }
    }
}
