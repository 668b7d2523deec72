/*
 * Returns the color unchanged, or blends it with its own resolved form at a small alpha that grows
 * with elevation.
 */
package app.ui;

/**
 * 海拔色调
 * <p>
 * 用途：对颜色应用海拔色调
 * 根据z轴位置调整颜色的覆盖层强度
 */
public final class DefaultElevationTinter implements ElevationTinter {
    public static final DefaultElevationTinter INSTANCE = new DefaultElevationTinter();

    @Override
    public final long tintByElevation(float elevation, int i, long j, Composer composer) {
        ColorLegacy elevationOverlay = Defaults4.current(composer);
        // Zero or negative elevation, or a dark overlay, returns j untouched.
        if (Float.compare(elevation, (float) 0) <= 0 || elevationOverlay.isDark()) {
            return j;
        }
        // Alpha is (4.5·ln(e+1)+2)/100. For example, elevation 1 gives about (4.5·0.693+2)/100 ≈
        // 0.051.
        return ColorUtils5.blend(ColorValue.withAlpha(((((float) Math.log(elevation + ((float) 1))) * 4.5f) + 2.0f) / 100.0f, DimensionKt.resolveColor(j, composer)), j);
    }
}
