/*
 * Defines three draw_ad panel events once at class load: the setting panel pull-up carrying the
 * panel type, the caption panel pull-up with no parameters, and the translation button click
 * carrying its key.
 */
package app.ui;

public final class PanelLogics extends AdSettingBase {
    public static final PanelLogics INSTANCE = new PanelLogics();
    public static final AdLogType captionPanelPullUp;
    public static final AdLogType seeTranslationButtonClick;
    public static final AdLogType settingPanelPullUp;

    static {
        // INSTANCE is declared above this static block, so it already exists when createTrigger is
        // called on it.
        EventParam5[] triggers = new EventParam5[1];
        EventParam5[] params = new EventParam5[1];
        params[0] = PanelParams2.panelType;
        triggers[0] = PanelLogics.INSTANCE.createTrigger(params);
        settingPanelPullUp = EventBase2.define("draw_ad", "othershow", "setting_panel_pull_up", triggers);
        captionPanelPullUp = EventBase2.define("draw_ad", "othershow", "caption_panel_pull_up", new EventParam5[0]);
        seeTranslationButtonClick = EventBase2.define("draw_ad", "otherclick", "see_translation_button", new EventParam5[]{PanelLogics.INSTANCE.createTrigger(PanelParams2.seeTranslationButton)});
    }
}
