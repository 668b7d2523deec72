/*
 * Stateless idle export state, shared through its INSTANCE constant.
 */
package app.ui;

public final class ExportStateIdle extends ExportState {
    public static final ExportStateIdle INSTANCE = new ExportStateIdle();
}
