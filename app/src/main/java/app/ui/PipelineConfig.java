/*
 * Mutable holder for effect and camera frame sizes and frame rates, both defaulting to 720x1280 at
 * 30 fps; callers set the public fields directly, and toString prints all six.
 */
package app.ui;

public final class PipelineConfig {
    public int effectWidth = 720;
    public int effectHeight = 1280;
    public int effectFps = 30;
    public int cameraWidth = 720;
    public int cameraHeight = 1280;
    public int cameraFps = 30;

    @Override
    public String toString() {
        return "TTLHPipelineConfig{" +
            "effectWidth=" + effectWidth +
            ", effectHeight=" + effectHeight +
            ", effectFps=" + effectFps +
            ", cameraWidth=" + cameraWidth +
            ", cameraHeight=" + cameraHeight +
            ", cameraFps=" + cameraFps +
            '}';
    }
}
