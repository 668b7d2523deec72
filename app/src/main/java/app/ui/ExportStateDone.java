/*
 * Stateless done export state, shared through its INSTANCE constant.
 */
package app.ui;

public final class ExportStateDone extends ExportState {
    public static final ExportStateDone INSTANCE = new ExportStateDone();
}
