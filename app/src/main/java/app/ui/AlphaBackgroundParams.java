/*
 * Declares the named parameter keys that LandingAdAlphaExperiment wraps into its event definition;
 * complete_trigger is built with stringKey, the other three with typedKey, all with a null second
 * argument.
 */
package app.ui;

public final class AlphaBackgroundParams extends BaseEventParams {
    public static final AlphaBackgroundParams INSTANCE = new AlphaBackgroundParams();
    public static final NamedTransform completeTrigger = ParamFactory.stringKey("complete_trigger", null);
    public static final NamedTransform duration = ParamFactory.typedKey("duration", null);
    public static final NamedTransform alphaLoadingEffectiveScene = ParamFactory.typedKey("alpha_loading_effective_scene", null);
    public static final NamedTransform videoIsPlaying = ParamFactory.typedKey("video_is_playing", null);
}
