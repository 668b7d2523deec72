/*
 * Three callbacks for a help tap, a switch-state refresh and re-enabling an accessory; both cell
 * listeners in this package implement it.
 */
package app.ui;

public interface BulletinSwitchListener {
    void onHelpClick();

    void updateSwitchState();

    void enableAccessory();
}
