/*
 * Defines one callback that receives a type code and a network type code.
 */
package app.ui;

public interface SpeedObserver {
    void onSpeedChanged(int type, int networkType);
}
