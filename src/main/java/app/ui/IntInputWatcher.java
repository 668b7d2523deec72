/*
 * Keeps a counter view's quantity in step with an edit field by parsing the text as an int after
 * every change.
 */
package app.ui;

import android.text.Editable;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

public final class IntInputWatcher extends TextWatcherBase {
    public final PoiSkuCounterView target;

    @Override
    public final void afterTextChanged(Editable editable) {
        String inputStr = editable.toString();
        // Empty text stores 0 without parsing, so clearing the field resets the quantity.
        this.target.quantity = inputStr.length() != 0 ? CastIntegerProtector.parseInt(inputStr) : 0;
    }

    public IntInputWatcher(PoiSkuCounterView target) {
        super();
        this.target = target;
    }
}
