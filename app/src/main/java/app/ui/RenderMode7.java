package app.ui;

public enum RenderMode7 {

    /**
     * Automatically determine whether to render with hardware or software based on the SDK level,
     * masks/mattes and the number of layers.
     */
    AUTOMATIC,

    /**
     * Always render with hardware acceleration.
     */
    HARDWARE,

    /**
     * Always render with software rendering.
     */
    SOFTWARE;

    public boolean useSoftwareRendering(
            final int sdkInt, final boolean hasMaskOrMatte, final int numLayers) {
        switch (this) {
            case HARDWARE:
                return false;
            case SOFTWARE:
                return true;
            default:
                // AUTOMATIC picks software for masks or mattes below API 28, for more than 4
                // layers, or on API 25 and below. E.g. API 27 with 3 layers and no masks gives
                // hardware.
                if (hasMaskOrMatte && sdkInt < 28) {
                    return true;
                }
                if (numLayers > 4) {
                    return true;
                }
                //noinspection RedundantIfStatement
                if (sdkInt <= 25) {
                    return true;
                }
                return false;
        }
    }
}
