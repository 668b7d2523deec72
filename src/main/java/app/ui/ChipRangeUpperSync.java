/*
 * Handles edits to the upper bound of an integer range that shares ValueBox cells with the
 * lower-bound handler. Each change parses the text into upperField. If the lower bound is now
 * above it, the picker shows an error and the lower bound is pulled down to match. Finally the
 * confirm button is enabled when at least one bound is set.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

public final class ChipRangeUpperSync implements ChipInputListener {
    public final ValueBox<Integer> upperField;
    public final ValueBox<Integer> lowerField;
    public final ValueBox<TuxButton> confirmButton;
    public final PickerView picker;
    public final int errorCode;

    public ChipRangeUpperSync(ValueBox<Integer> valueBox, ValueBox<Integer> valueBox2, ValueBox<TuxButton> valueBox3, PickerView pickerView, int errorCode) {
        this.upperField = valueBox;
        this.lowerField = valueBox2;
        this.confirmButton = valueBox3;
        this.picker = pickerView;
        this.errorCode = errorCode;
    }

    @Override // app.ui.ChipInputListener
    public final void onInputChanged(int i, String str) {
        Integer num;
        ValueBox<Integer> valueBox = this.upperField;
        // Null text, or text that makes parseInt throw NumberFormatException, clears the upper
        // bound to null.
        if (str != null) {
            try {
                num = CastIntegerProtector.parseInt(str);
            } catch (NumberFormatException unused) {
                num = null;
            }
        } else {
            num = null;
        }
        valueBox.element = num;
        ValueBox<Integer> valueBox2 = this.lowerField;
        Integer num3 = valueBox2.element;
        Integer num4 = valueBox.element;
        // Lowers the lower bound when it exceeds the new upper bound.
        if (num3 != null && num4 != null) {
            int intValue = num4.intValue();
            int intValue2 = num3.intValue();
            // Example: an upper bound of 5 with a lower bound of 10 shows errorCode with "5" and
            // sets the lower bound to 5.
            if (intValue < intValue2) {
                this.picker.showError(this.errorCode, String.valueOf(intValue));
                valueBox2.element = Integer.valueOf(intValue);
            }
        }
        TuxButton tuxButton = this.confirmButton.element;
        if (tuxButton == null) {
            return;
        }
        // Confirm is disabled only when both bounds are null; if the button cell is empty, this
        // step is skipped.
        tuxButton.setEnabled(this.lowerField.element != null || this.upperField.element != null);
    }
}
