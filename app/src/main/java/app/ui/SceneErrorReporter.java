package app.ui;

/**
 * The static enabled flag is never read by reportError itself.
 */
public final class SceneErrorReporter {
    public static boolean enabled;

    public static void reportError(String scene, String error)
    {
        // The message is built but the resulting string is not used.
        StringBuilderPool.release(StringBuilderPool.obtain().append("scene_").append(scene).append("; error_").append(error));
    }
}
