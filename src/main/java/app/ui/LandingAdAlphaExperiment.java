/*
 * Defines CONFIG once at class load for event "landing_ad", module "iab_alpha_background" and a
 * null page, wrapping the four AlphaBackgroundParams keys through a local instance that is not
 * kept into one transform.
 */
package app.ui;

public final class LandingAdAlphaExperiment extends EventBase2 {
    public static final EventDefinition2 CONFIG;

    static {
        EventBase2 event = new LandingAdAlphaExperiment();
        ParamTransform[] params = {AlphaBackgroundParams.completeTrigger, AlphaBackgroundParams.duration, AlphaBackgroundParams.alphaLoadingEffectiveScene, AlphaBackgroundParams.videoIsPlaying};
        String eventName = "landing_ad";
        String moduleName = "iab_alpha_background";
        String eventPage = null;
        ParamTransform[] transforms = {event.wrapParams(params)};
        CONFIG = EventBase2.define(eventName, moduleName, eventPage, transforms);
    }
}
