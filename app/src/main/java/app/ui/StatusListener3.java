/*
 * Single-method callback interface that receives an integer status value.
 */
package app.ui;

public interface StatusListener3 {
    void onStatusChanged(int i);
}
