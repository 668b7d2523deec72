/*
 * Holds mutable effect and camera size settings, with effect size defaulting to 320 by 360 and
 * every camera field to -1, and renders them as a single text line.
 */
package app.ui;

public final class PipelineConfig2 {
    public int effectWidth = 320;
    public int effectHeight = 360;
    public int cameraWidth = -1;
    public int cameraHeight = -1;
    public int cameraFps = -1;

    @Override
    public final String toString() {
        // effectFps is printed as the constant 15, since no field stores it.
        StringBuilder builderA = StringBuilderUtils.newBuilder()
                .append("TTLHPipelineConfig{")
                .append("effectWidth=").append(effectWidth)
                .append(", effectHeight=").append(effectHeight)
                .append(", effectFps=").append(15)
                .append(", cameraWidth=").append(cameraWidth)
                .append(", cameraHeight=").append(cameraHeight)
                .append(", cameraFps=").append(cameraFps)
                .append('}');
        return StringBuilderUtils.build(builderA);
    }
}
