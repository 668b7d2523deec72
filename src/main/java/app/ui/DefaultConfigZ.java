/*
 * Singleton BasePanelConfig with the same fixed inherited LoginItem values.
 */
package app.ui;

public final class DefaultConfigZ extends BasePanelConfig {
    public static final DefaultConfigZ INSTANCE = new DefaultConfigZ();
}
