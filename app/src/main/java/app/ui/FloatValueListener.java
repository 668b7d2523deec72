/*
 * Declares a one-method callback that receives a single float value.
 */
package app.ui;

public interface FloatValueListener {
    void onValueChanged(float value);
}
