/*
 * Singleton parameter set that holds the named transform for the full-screen enter time, which
 * AnolePlayableLogicSet attaches to both of its full-screen events.
 */
package app.ui;

public final class AnolePlayableFullScreenConfig extends BaseParams {
    public static final AnolePlayableFullScreenConfig instance = new AnolePlayableFullScreenConfig();
    public static final NamedTransform enterTime = ParamFactory.createParam("playable_full_screen_mode_enter_time", null);
}
