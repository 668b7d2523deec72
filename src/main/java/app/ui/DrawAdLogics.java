/*
 * Defines the draw_ad event types for long presses and the playback speed controls, all in the
 * static initialiser. Each event pairs a tag and a label with triggers that name the parameter
 * keys it carries. INSTANCE is assigned before the static block runs because its initialiser comes
 * first in the file, and every createTrigger call here depends on that.
 */
package app.ui;

public final class DrawAdLogics extends AdSettingBase {
    public static final DrawAdLogics INSTANCE = new DrawAdLogics();
    public static final AdLogType longpress;
    public static final AdLogType longpressFailure;
    public static final AdLogType longpressSuccess;
    public static final AdLogType playbackSpeedButtonClickLogic;
    public static final AdLogType playbackSpeedButtonShowLogic;
    public static final AdLogType playbackSpeedOptionsLogic;

    static {
        // The success event carries screen side and press position. The failure event below reuses
        // both keys and adds the failure reasons.
        EventParam5[] successTriggers = new EventParam5[1];
        EventParam5[] positionParams = new EventParam5[2];
        NamedTransform screenSide = LongPressKeys.screenSide;
        positionParams[0] = screenSide;
        NamedTransform longpressPosition = LongPressKeys.longpressPosition;
        positionParams[1] = longpressPosition;
        successTriggers[0] = DrawAdLogics.INSTANCE.createTrigger(positionParams);
        longpressSuccess = EventBase2.define("draw_ad", "otherclick", "longpress_sucess", successTriggers);
        // The plain long-press event goes through defineSimple with only the draw_ad tag and the
        // longpress name, and carries the start key.
        longpress = EventBase2.defineSimple("draw_ad", "longpress", new EventParam5[]{DrawAdLogics.INSTANCE.createTrigger(LongPressKeys.longpressStart)});
        longpressFailure = EventBase2.define("draw_ad", "otherclick", "longpress_failure", new EventParam5[]{DrawAdLogics.INSTANCE.createTrigger(screenSide, longpressPosition, LongPressKeys.longpressFailureReasons)});
        // The speed button show and click events carry no parameters. Only the options event
        // carries the playbackSpeed key.
        playbackSpeedButtonShowLogic = EventBase2.define("draw_ad", "othershow", "playback_speed_button", new EventParam5[0]);
        playbackSpeedButtonClickLogic = EventBase2.define("draw_ad", "otherclick", "playback_speed_button", new EventParam5[0]);
        playbackSpeedOptionsLogic = EventBase2.define("draw_ad", "otherclick", "playback_speed_options", new EventParam5[]{DrawAdLogics.INSTANCE.createTrigger(LongPressKeys.playbackSpeed)});
    }
}
