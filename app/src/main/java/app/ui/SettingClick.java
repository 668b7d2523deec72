/*
 * A click event named click_setting, with a shared instance kept in INSTANCE.
 */
package app.ui;

public final class SettingClick extends ClickEvent7 {
    public static final SettingClick INSTANCE = new SettingClick();

    public SettingClick() {
        super("click_setting");
    }
}
