/*
 * Popup show listener that sets the shared SettingsHolder9.showFlag to true on every show.
 */
package app.ui;

public final class ShowFlagSetter implements PopupShowListener2 {
    public static final ShowFlagSetter INSTANCE = new ShowFlagSetter();

    @Override
    public void onShow() {
        SettingsHolder9.showFlag.set(true);
    }
}
