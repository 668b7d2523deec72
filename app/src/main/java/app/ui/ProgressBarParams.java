/*
 * Lists the five parameter keys LandingAdProgressExperiment wraps into its event definition; it
 * repeats the four AlphaBackgroundParams key names and adds is_animating_when_complete, built with
 * typedKey like most of them.
 */
package app.ui;

public final class ProgressBarParams extends BaseEventParams {
    public static final ProgressBarParams INSTANCE = new ProgressBarParams();
    public static final NamedTransform animatingWhenComplete = ParamFactory.typedKey("is_animating_when_complete", null);
    public static final NamedTransform completeTrigger = ParamFactory.stringKey("complete_trigger", null);
    public static final NamedTransform duration = ParamFactory.typedKey("duration", null);
    public static final NamedTransform alphaLoadingEffectiveScene = ParamFactory.typedKey("alpha_loading_effective_scene", null);
    public static final NamedTransform videoIsPlaying = ParamFactory.typedKey("video_is_playing", null);
}
