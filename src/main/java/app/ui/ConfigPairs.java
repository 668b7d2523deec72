/*
 * Shared trace loggers pairing the default scene with the generate-server key and the customize
 * scene with the customize key.
 */
package app.ui;

public final class ConfigPairs {
    public static final AiKitTraceLogger DEFAULT_PAIR =
            new AiKitTraceLogger(AigcSceneConfigs.DEFAULT_SCENE, AiKitTraceKeys.GENERATE_SERVER);
    public static final AiKitTraceLogger CUSTOMIZE_PAIR =
            new AiKitTraceLogger(AigcSceneConfigs.CUSTOMIZE_SCENE, AiKitTraceKeys.CUSTOMIZE);
}
