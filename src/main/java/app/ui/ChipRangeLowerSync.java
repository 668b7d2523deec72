/*
 * Handles edits to the lower bound of an integer range that shares ValueBox cells with the
 * upper-bound handler. Each change parses the text into lowerField. If the upper bound is now
 * below it, the picker shows an error and the upper bound is pulled up to match. Finally the
 * confirm button is enabled when at least one bound is set.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

public final class ChipRangeLowerSync implements ChipInputListener {
    public final ValueBox<Integer> lowerField;
    public final ValueBox<Integer> upperField;
    public final ValueBox<TuxButton> confirmButton;
    public final PickerView picker;
    public final int errorCode;

    public ChipRangeLowerSync(ValueBox<Integer> valueBox, ValueBox<Integer> valueBox2, ValueBox<TuxButton> valueBox3, PickerView pickerView, int errorCode) {
        this.lowerField = valueBox;
        this.upperField = valueBox2;
        this.confirmButton = valueBox3;
        this.picker = pickerView;
        this.errorCode = errorCode;
    }

    @Override // app.ui.ChipInputListener
    public final void onInputChanged(int i, String str) {
        Integer num;
        ValueBox<Integer> valueBox = this.lowerField;
        // Null text, or text that makes parseInt throw NumberFormatException, clears the lower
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
        Integer num3 = valueBox.element;
        ValueBox<Integer> valueBox2 = this.upperField;
        Integer num4 = valueBox2.element;
        // Raises the upper bound when it falls below the new lower bound.
        if (num3 != null && num4 != null) {
            int intValue = num4.intValue();
            int intValue2 = num3.intValue();
            // Example: a lower bound of 10 with an upper bound of 5 shows errorCode with "10" and
            // sets the upper bound to 10.
            if (intValue < intValue2) {
                this.picker.showError(this.errorCode, String.valueOf(intValue2));
                valueBox2.element = Integer.valueOf(intValue2);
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
