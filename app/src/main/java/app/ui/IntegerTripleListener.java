/*
 * Callback that receives one int plus three boxed Integer values, any of which may be null.
 */
package app.ui;

public interface IntegerTripleListener {
    void onResult(int i, Integer num, Integer num2, Integer num3);
}
