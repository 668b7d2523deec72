/*
 * Holds a scene reference and three int sizes computed once, at class initialization, from 20, 68
 * and 88 through DpConverter2.toPx and DimensionUtils2.roundToInt.
 */
package app.ui;

public final class MixEditingDimens {
    public static final int smallSize = DimensionUtils2.roundToInt(DpConverter2.toPx(20));
    public static final int mediumSize = DimensionUtils2.roundToInt(DpConverter2.toPx(68));
    public static final int largeSize = DimensionUtils2.roundToInt(DpConverter2.toPx(88));
    public final VideoMixEditingMaterialScene scene;

    public MixEditingDimens(VideoMixEditingMaterialScene videoMixEditingMaterialScene) {
        this.scene = videoMixEditingMaterialScene;
    }
}
