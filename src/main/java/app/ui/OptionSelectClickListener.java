/*
 * Click handler for one speed option in a SpeedPanel. It runs an optional pre-select hook, looks
 * up the speed at its position, highlights every text view whose paired speed equals it, stores
 * that speed on the panel and finally passes the panel and its stored index to the optional
 * listener.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionSelectClickListener implements View.OnClickListener {
    public final Function0<Unit> onSelect;
    public final SpeedPanel speedPanel;
    public final int position;
    public final int index;
    public final OnOptionSelectedListener listener;

    public OptionSelectClickListener(Function0 function0, SpeedPanel speedPanel, int i, int i2, ItemActionListener2 iMutableOptionSelectedListener) {
        this.onSelect = function0;
        this.speedPanel = speedPanel;
        this.position = i;
        this.index = i2;
        this.listener = iMutableOptionSelectedListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0<Unit> function0 = this.onSelect;
        if (function0 != null) {
            function0.invoke();
        }
        SpeedPanel speedPanel = this.speedPanel;
        // position selects the speed, while index is what the listener receives; the two are
        // stored separately and need not match.
        float floatValue = ((Number) ListProtector.get((List) speedPanel.speedValues.getValue(), this.position)).floatValue();
        int i = this.index;
        OnOptionSelectedListener onOptionSelectedListener = this.listener;
        int i2 = 0;
        // Text views are paired with speedValues by list index; with exact float equality, values
        // [1.0, 2.0, 1.0] and position 0 highlight views 0 and 2.
        for (Object obj2 : (ArrayList) speedPanel.textViews) {
            int i3 = i2 + 1;
            // The else branch is reached only if the counter wraps past Integer.MAX_VALUE.
            if (i2 >= 0) {
                Object obj3 = ListProtector.get((List) speedPanel.speedValues.getValue(), i2);
                SpeedPanel.setSpeedViewSelected((TuxTextView) obj2, floatValue == ((Number) obj3).floatValue());
                i2 = i3;
            } else {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
        }
        // Stored after the highlight pass and before the listener runs, so the listener sees the
        // new speed.
        speedPanel.selectedSpeed = floatValue;
        if (onOptionSelectedListener != null) {
            onOptionSelectedListener.onOptionSelected(speedPanel, i);
        }
    }
}
