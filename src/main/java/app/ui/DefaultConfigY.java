/*
 * Singleton BasePanelConfig that adds no fields or methods of its own.
 */
package app.ui;

public final class DefaultConfigY extends BasePanelConfig {
    public static final DefaultConfigY INSTANCE = new DefaultConfigY();
}
