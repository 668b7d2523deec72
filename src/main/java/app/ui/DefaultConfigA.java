/*
 * Singleton BasePanelConfig that keeps the inherited fixed LoginItem constructor values.
 */
package app.ui;

public final class DefaultConfigA extends BasePanelConfig {
    public static final DefaultConfigA INSTANCE = new DefaultConfigA();
}
