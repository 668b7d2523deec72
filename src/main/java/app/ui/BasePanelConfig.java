/*
 * Non-final LoginItem whose no-argument constructor always passes one fixed set of values.
 */
package app.ui;

public class BasePanelConfig extends LoginItem {
    public BasePanelConfig() {
        super(0, 0, 0, false, null, null, 127);
    }
}
