/*
 * Popup show listener that sets the shared SettingsHolder9.showFlag to true each time a popup is
 * shown.
 */
package app.ui;

public final class AnimatedShowFlagSetter implements PopupShowListener2 {
    public static final AnimatedShowFlagSetter INSTANCE = new AnimatedShowFlagSetter();

    @Override
    public void onShow() {
        SettingsHolder9.showFlag.set(true);
    }
}
