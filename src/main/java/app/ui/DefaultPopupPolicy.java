/*
 * Shared singleton of PanelState19 that adds no behavior of its own.
 */
package app.ui;

public final class DefaultPopupPolicy extends PanelState19 {
    public static final DefaultPopupPolicy INSTANCE = new DefaultPopupPolicy();
}
