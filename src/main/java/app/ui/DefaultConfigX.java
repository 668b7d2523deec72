/*
 * Singleton BasePanelConfig that keeps its fixed LoginItem values unchanged.
 */
package app.ui;

public final class DefaultConfigX extends BasePanelConfig {
    public static final DefaultConfigX INSTANCE = new DefaultConfigX();
}
