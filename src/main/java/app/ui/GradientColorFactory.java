/*
 * Builds a LinearGradient for a view from a gradient style object. Colors are parsed into ints,
 * and stop positions come from absolutePositions when present, otherwise from positions. The angle
 * places the endpoints on the view's bounds. It returns null when the number of stops differs from
 * the number of colors.
 */
package app.ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.style.ECMixMallGradientColor;

import java.util.ArrayList;
import java.util.List;

public final class GradientColorFactory {
    public static LinearGradient createLinearGradient(ECMixMallGradientColor ecMixMallGradientColor, View view) {
        List<String> colors = ecMixMallGradientColor.colors;
        ArrayList<Integer> iColors = new ArrayList<>(CollectionUtils2.limitSize(colors, 10));
        for (String str : colors) {
            iColors.add(MallStyleBinder.parseColor(str));
        }
        double radians = Math.toRadians(ecMixMallGradientColor.angle - 180d);
        List<Float> absolutePositions = ecMixMallGradientColor.absolutePositions;
        List positions;
        if (absolutePositions == null || absolutePositions.isEmpty()) {
            positions = ecMixMallGradientColor.positions;
        } else {
            List<Float> absolutePositions2 = ecMixMallGradientColor.absolutePositions;
            ArrayList arrayList = new ArrayList(CollectionUtils2.limitSize(absolutePositions2, 10));
            for (Number number : absolutePositions2) {
                // Absolute stops are converted to px, divided by the view height and clamped to
                // 0..1, so a value that converts to 120 px in a 240 px view becomes 0.5.
                arrayList.add(MathUtils4.clamp(DimensionUtils.dpToPx(number.floatValue()) / view.getHeight(), 0.0f, 1.0f));
            }
            positions = arrayList;
        }
        if (positions.size() != iColors.size()) {
            return null;
        }
        // Angle 180 gives radians 0 and runs from top-center to bottom-center, while angle 90 runs
        // from left-middle to right-middle. The view must already be laid out, because at zero
        // size both endpoints fall at 0,0.
        int width = view.getWidth() / 2;
        int height = view.getHeight() / 2;
        return new LinearGradient((float) (((double) width) * (1.0d + Math.sin(radians))), (float) (((double) height) * (1.0d - Math.cos(radians))), (float) (((double) width) * (1.0d - Math.sin(radians))), (float) (((double) height) * (1.0d + Math.cos(radians))), ListUtils17.toIntArray(iColors), ListUtils17.toFloatArray(positions), Shader.TileMode.CLAMP);
    }
}
