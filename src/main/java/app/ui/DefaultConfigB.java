/*
 * Singleton BasePanelConfig, shared through INSTANCE, with no added members.
 */
package app.ui;

public final class DefaultConfigB extends BasePanelConfig {
    public static final DefaultConfigB INSTANCE = new DefaultConfigB();
}
