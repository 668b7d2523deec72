/*
 * Callback that receives one float offset value per call.
 */
package app.ui;

public interface OffsetListener2 {
    void onOffset(float offset);
}
