/*
 * Checks its RadioCell exactly when the observed Integer equals expected; a null value, like any
 * other mismatch, unchecks it.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class IntEqualsObserver<T> implements Observer {
    public final RadioCell cell;
    public final int expected;

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        this.cell.setChecked(num != null && num.intValue() == this.expected);
    }

    public IntEqualsObserver(RadioCell radioCell, int i) {
        this.cell = radioCell;
        this.expected = i;
    }
}
