/*
 * Checkbox or radio listener that passes its fixed index to a callback when the button becomes
 * checked. Unchecking is ignored, so only selections reach the callback.
 */
package app.ui;

import android.widget.CompoundButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckedIndexListener implements CompoundButton.OnCheckedChangeListener {

    public final Function1<Integer, Unit> callback;

    public final int index;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.callback.invoke(this.index);
        }
    }

    public CheckedIndexListener(int index, Function1 callback) {
        this.callback = callback;
        this.index = index;
    }
}
