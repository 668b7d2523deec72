package app.ui;

public final class CornerRadiusUtils {
    
    public static final int DEFAULT_VALUE = 0;
    
    // Clamps the radius to half of the smaller side and returns it relative to the width.
    public static double cornerRadiusRatio(double rawRadius, int widthDp, int heightDp) {
        int widthPx = (int) DisplayUtils3.toPx(widthDp);
        int heightPx = (int) DisplayUtils3.toPx(heightDp);
        double halfWidth = (double) widthPx / 2.0d;
        double halfHeight = (double) heightPx / 2.0d;
        // Example: 100x60 px after conversion and raw radius 40 clamps to 30, giving 0.3. A zero
        // width gives infinity or NaN.
        return (!(rawRadius < Math.min(halfWidth, halfHeight)) ? Math.min(halfWidth, halfHeight) : rawRadius) / (double) widthPx;
    }
}
