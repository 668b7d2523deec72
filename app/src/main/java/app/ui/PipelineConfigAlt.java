/*
 * Holds the same six effect and camera settings as PipelineConfig, but the effect rate defaults to
 * 25 fps while the camera stays at 30 fps. It also adds a reserved integer that starts at 0.
 */
package app.ui;

public final class PipelineConfigAlt {
    public int effectWidth = 720;
    public int effectHeight = 1280;
    public int effectFps = 25;
    public int cameraWidth = 720;
    public int cameraHeight = 1280;
    public int cameraFps = 30;
    public int reserved = 0;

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
