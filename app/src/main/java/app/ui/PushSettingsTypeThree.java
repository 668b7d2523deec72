/*
 * DefaultSheetState subtype with no members, exposed as the singleton INSTANCE.
 */
package app.ui;

public final class PushSettingsTypeThree extends DefaultSheetState {
    public static final PushSettingsTypeThree INSTANCE = new PushSettingsTypeThree();
}
