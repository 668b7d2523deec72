/*
 * Callback that receives a pair of integers each time a range changes.
 */
package app.ui;

public interface RangeListener {
    void onRangeChanged(int i, int i2);
}
