/*
 * Stateless DefaultSheetState subtype, shared through its single INSTANCE field.
 */
package app.ui;

public final class PushSettingsTypeOne extends DefaultSheetState {
    public static final PushSettingsTypeOne INSTANCE = new PushSettingsTypeOne();
}
