/*
 * Singleton DefaultSheetState subtype that adds no fields or methods.
 */
package app.ui;

public final class PushSettingsTypeTwo extends DefaultSheetState {
    public static final PushSettingsTypeTwo INSTANCE = new PushSettingsTypeTwo();
}
