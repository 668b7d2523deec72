/*
 * Singleton LoginItem built with the same fixed values that BasePanelConfig passes.
 */
package app.ui;

public final class DefaultPanelConfig extends LoginItem {
    public static final DefaultPanelConfig INSTANCE = new DefaultPanelConfig();

    public DefaultPanelConfig() {
        super(0, 0, 0, false, null, null, 127);
    }
}
