/*
 * Contract a panel uses to ask whether it is enabled and may apply, then to apply.
 */
package app.ui;

public interface ApplyPanelCallback {

    boolean getEnable();

    boolean canApply();

    void onApply();
}
