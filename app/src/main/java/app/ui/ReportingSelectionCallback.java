package app.ui;

/**
 * Singleton ChipSelectionCallback subclass with no members of its own, reached through INSTANCE.
 */
public final class ReportingSelectionCallback extends ChipSelectionCallback {
    public static final ReportingSelectionCallback INSTANCE = new ReportingSelectionCallback();
}
