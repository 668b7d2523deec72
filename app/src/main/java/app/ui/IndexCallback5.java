/*
 * Single-method callback that receives an int index, as used by the marquee listeners.
 */
package app.ui;

public interface IndexCallback5 {
    void onIndex(int index);
}
