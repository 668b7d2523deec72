/*
 * Single-method callback that receives one SwitchSpotBottomActionInfo on each onAction call.
 */
package app.ui;

public interface BottomActionCallback {
    void onAction(SwitchSpotBottomActionInfo actionInfo);
}
