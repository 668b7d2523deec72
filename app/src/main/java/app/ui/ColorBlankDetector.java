/*
 * Samples a bitmap on an evenly spaced grid, converts sampled pixels to CIE L*a*b*, and reports a
 * blank-check outcome as an analytics event. generateSamplePoints builds the grid coordinates from
 * a FirstCheckConfig, getPixelLab converts the pixel at one coordinate, and reportBlankResult
 * sends durations and percentages under the fixed search_result_page scene. All methods are static
 * and keep no state between calls.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ColorBlankDetector {
    public static final ColorBlankDetector INSTANCE = new ColorBlankDetector();
    public static String cachedTag;

    // Converts the pixel's sRGB color to CIE L*a*b* (D65 white point).
    public static final double[] getPixelLab(int px, int py, Bitmap bitmap) {
        int pixel = bitmap.getPixel(px, py);
        // Masks the red, green and blue bytes out of the ARGB pixel and scales each to 0..1; alpha
        // is ignored.
        double r = (255 & (pixel >> 16)) / 255.0d;
        double g = (255 & (pixel >> 8)) / 255.0d;
        double b = (pixel & 255) / 255.0d;
        // Undoes the sRGB gamma curve: small values use the linear segment, larger ones the 2.4
        // power.
        if (r > 0.04045d) {
            r = Math.pow((r + 0.055d) / 1.055d, 2.4d);
        } else {
            r /= 12.92d;
        }
        if (g > 0.04045d) {
            g = Math.pow((g + 0.055d) / 1.055d, 2.4d);
        } else {
            g /= 12.92d;
        }
        if (b > 0.04045d) {
            b = Math.pow((b + 0.055d) / 1.055d, 2.4d);
        } else {
            b /= 12.92d;
        }
        // Dividing by the reference white puts a white pixel near X=Y=Z=1; for 0xFFFFFFFF, x is
        // 0.9505/0.95047, about 1.0.
        double x = ((0.4124d * r) + (0.3576d * g) + (0.1805d * b)) / 0.95047d;
        double y = ((0.2126d * r) + (0.7152d * g) + (0.0722d * b)) / 1.0d;
        double z = ((r * 0.0193d) + (g * 0.1192d) + (b * 0.9505d)) / 1.08883d;
        // Below 0.008856 a linear segment replaces the cube root, so black gives f=16/116 and
        // L*=0, while white gives about {100, 0, 0}.
        double fx = x > 0.008856d ? Math.cbrt(x) : ((x * 903.3d) + 16.0d) / 116.0d;
        double fy = y > 0.008856d ? Math.cbrt(y) : ((y * 903.3d) + 16.0d) / 116.0d;
        double fz = z > 0.008856d ? Math.cbrt(z) : ((903.3d * z) + 16.0d) / 116.0d;
        return new double[]{(116.0d * fy) - 16.0d, (fx - fy) * 500.0d, (fy - fz) * 200.0d};
    }

    /**
     * Places validColumn x-positions and validRow y-positions evenly inside the bitmap, excluding
     * both edges, and returns each pair as int[]{x, y} with columns in the outer loop. With
     * validColumn 3 and width 400 the x-positions are 100, 200 and 300; since (i+1)/(n+1) stays
     * below 1, every coordinate is less than width or height. A count of zero yields an empty
     * list.
     */
    public static final List generateSamplePoints(int width, int height, FirstCheckConfig firstCheckConfig) {
        int columnCount = firstCheckConfig.validColumn;
        int[] columns = new int[columnCount];
        for (int index = 0; index < columnCount; index++) {
            columns[index] = (int) ((index + 1.0d) / (firstCheckConfig.validColumn + 1) * width);
        }
        int rowCount = firstCheckConfig.validRow;
        int[] rows = new int[rowCount];
        for (int index = 0; index < rowCount; index++) {
            rows[index] = (int) ((index + 1.0d) / (firstCheckConfig.validRow + 1) * height);
        }
        ArrayList points = new ArrayList(columnCount * rowCount);
        for (int column : columns) {
            for (int row : rows) {
                points.add(new int[]{column, row});
            }
        }
        return points;
    }

    public static void reportBlankResult(int blankType, long checkDuration1, long checkDuration2, float blankPercentage1, float blankPercentage2) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("blank_type", blankType);
        json.put("check_duration_1", checkDuration1);
        json.put("check_duration_2", checkDuration2);
        json.put("scene", "search_result_page");
        json.put("blank_percentage_1", Float.valueOf(blankPercentage1));
        json.put("blank_percentage_2", Float.valueOf(blankPercentage2));
        AppLogNewUtils.onEventV3("search_general_exception_debug", json);
    }
}
