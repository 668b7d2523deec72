/*
 * Same shape as LandingAdAlphaExperiment but for module "iab_fake_progress_bar": at class load a
 * local instance wraps the five ProgressBarParams keys, and CONFIG is defined for event
 * "landing_ad" with a null page.
 */
package app.ui;

public final class LandingAdProgressExperiment extends EventBase2 {
    public static final EventDefinition2 CONFIG;

    static {
        EventBase2 event = new LandingAdProgressExperiment();
        ParamTransform[] params = {ProgressBarParams.animatingWhenComplete, ProgressBarParams.completeTrigger, ProgressBarParams.duration, ProgressBarParams.alphaLoadingEffectiveScene, ProgressBarParams.videoIsPlaying};
        String eventName = "landing_ad";
        String moduleName = "iab_fake_progress_bar";
        String eventPage = null;
        ParamTransform[] transforms = {event.wrapParams(params)};
        CONFIG = EventBase2.define(eventName, moduleName, eventPage, transforms);
    }
}
