/*
 * Routes checked-state changes of a compound button to one of three targets chosen by kind. The
 * target is either a function taking the new state, the listener of a DescItemView, or a
 * TuxCheckBox that is set to the opposite state and then passed to RegionUtils.onCheckBoxToggled.
 */
package app.ui;

import android.widget.CompoundButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    public Object target;

    public CheckChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0:
                onCheckedChanged(this, button, isChecked);
                break;
            case 1:
                onCheckedChanged_1(this, button, isChecked);
                break;
            case 2:
                onCheckedChanged_2(this, button, isChecked);
                break;
        }
    }

    /**
     * Target must be a Function1 taking Boolean; the button argument is not used.
     */
    public static void onCheckedChanged(CheckChangeListener _this, CompoundButton compoundButton, boolean isChecked) {
        ((Function1<Boolean, Unit>) _this.target).invoke(isChecked);
    }

    /**
     * The listener receives only the item view, not the new checked state.
     */
    public static void onCheckedChanged_1(CheckChangeListener _this, CompoundButton compoundButton, boolean isChecked) {
        ((DescItemView) _this.target).getListener().onItemChecked((DescItemView) _this.target);
    }

    /**
     * The target box, not the button that fired, is set to the inverse of isChecked before
     * RegionUtils is told.
     */
    public static void onCheckedChanged_2(CheckChangeListener _this, CompoundButton compoundButton, boolean isChecked) {
        ((TuxCheckBox) _this.target).setChecked(!isChecked);
        RegionUtils.onCheckBoxToggled((TuxCheckBox) _this.target);
    }
}
