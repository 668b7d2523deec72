/*
 * Process-wide static int, zero until applySdkParams copies the push settings' YUV converter
 * buffer count into it.
 */
package app.ui;

public final class GlobalGlConfig {
    public static int glVersionFlag = 0;
}
