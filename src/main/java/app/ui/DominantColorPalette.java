/*
 * Takes representative colors from a bitmap: for the whole image, for its top 10% strip and for
 * its bottom 10% strip. Each color is found by running FlyMainColor extraction and averaging by
 * weight the main palette entries. Counts near the first entry's count are kept, and others only
 * while the running total is under 65%. The averaged color is brightened when its HSV value is 0.5
 * or less. analyzeBitmap returns (top, bottom, whole) and runs extraction three times.
 * analyzeBitmapPair returns (top, bottom) and runs it twice. A bitmap that fails validation gives
 * opaque black for every entry.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.bytedance.fly_main_color.FlyMainColor;
import com.bytedance.mt.protector.impl.color.ColorProtector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Pair;

public final class DominantColorPalette implements BitmapAnalyzer {
    public static final int DEFAULT_INDEX = 0;

    public static int computeDominantColor(Bitmap bitmap, Rect region) {
        BitmapSource bitmapSource = new BitmapSource(bitmap, region);
        MainColorConfig mainColorConfig = FlyMainColor.INSTANCE.extract(bitmapSource);
        int[] paletteCopy = mainColorConfig.getPaletteCopy();
        // Counts are trimmed to paletteSize, with a negative size treated as 0, and read by the
        // same index as colors.
        int[] copyOf = Arrays.copyOf(mainColorConfig.paletteTertiary, Math.max(0, mainColorConfig.paletteSize));
        // An empty palette is replaced with one black entry of count 1, so the result becomes dark
        // gray with HSV value 0.1.
        if (paletteCopy.length == 0) {
            paletteCopy = new int[]{0};
            copyOf = new int[]{1};
        }
        // The first entry's count is the reference that the 10% closeness test compares against.
        int i = copyOf[0];
        ArrayList arrayList = new ArrayList(paletteCopy.length);
        int i2 = 0;
        int i3 = 0;
        for (int i4 : paletteCopy) {
            Integer valueOf = Integer.valueOf(i4);
            int i5 = i3 + 1;
            Integer valueOf2 = Integer.valueOf(copyOf[i3]);
            arrayList.add(new Pair(valueOf, valueOf2));
            i3 = i5;
        }
        int sum = ArrayUtils.sum(copyOf);
        int[] iArr = new int[3];
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Pair pair = (Pair) it.next();
            int intValue = ((Number) pair.getFirst()).intValue();
            int intValue2 = ((Number) pair.getSecond()).intValue();
            // Skip colors that are neither close to the top count nor needed to reach 65% of all pixels
            if (!(((float) Math.abs(intValue2 - i)) / (i * 1.0f) < 0.1f) && !(((float) i2) / ((float) sum) < 0.65f)) {
                continue;
            }
            // Only the red, green and blue bytes are used; alpha is dropped.
            int i6 = (intValue >> 16) & 255;
            int i7 = (intValue >> 8) & 255;
            int i8 = intValue & 255;
            iArr[0] = iArr[0] + (i6 * intValue2);
            iArr[1] = iArr[1] + (i7 * intValue2);
            iArr[2] = iArr[2] + (i8 * intValue2);
            i2 += intValue2;
        }
        // Truncating division. The first entry always passes when sum is positive, because i2 is 0
        // at that point. Example: counts 100, 95, 40 with sum 235 keep 100 and 95, then 195/235 =
        // 0.83 stops 40.
        int i9 = iArr[0] / i2;
        int i10 = iArr[1] / i2;
        int i11 = iArr[2] / i2;
        float[] fArr = new float[3];
        ColorProtector.RGBToHSV(i9, i10, i11, fArr);
        // Example: HSV value 0.3 becomes 0.4, while 0.7 stays as it is.
        if (0.0f <= fArr[2] && fArr[2] <= 0.5f) {
            fArr[2] = fArr[2] + 0.1f;
        }
        return Color.HSVToColor(fArr);
    }

    /**
     * The bottom strip is 10% of the height, truncated, and at least one row, e.g. a bitmap 200
     * high gives rows 180 to 200.
     */
    public static Rect computeBottomRect(Bitmap bitmap) {
        int height = (int) (bitmap.getHeight() * 0.1d);
        if (height < 1) {
            height = 1;
        }
        return new Rect(0, bitmap.getHeight() - height, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public final Triple<Integer, Integer, Integer> analyzeBitmap(Bitmap bitmap) {
        if (!BitmapValidator2.isValid(bitmap)) {
            // -16777216 is 0xFF000000, opaque black.
            return new Triple<>(-16777216, -16777216, -16777216);
        }
        int computeDominantColor = computeDominantColor(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        int height = (int) (bitmap.getHeight() * 0.1d);
        if (height < 1) {
            height = 1;
        }
        // The top strip rect is built inline with the same height rule as computeBottomRect, so
        // both strips are equally tall.
        return new Triple<>(Integer.valueOf(computeDominantColor(bitmap, new Rect(0, 0, bitmap.getWidth(), height))), Integer.valueOf(computeDominantColor(bitmap, computeBottomRect(bitmap))), Integer.valueOf(computeDominantColor));
    }

    @Override
    public final Pair<Integer, Integer> analyzeBitmapPair(Bitmap bitmap) {
        if (!BitmapValidator2.isValid(bitmap)) {
            return new Pair<>(-16777216, -16777216);
        }
        int height = (int) (bitmap.getHeight() * 0.1d);
        if (height < 1) {
            height = 1;
        }
        return new Pair<>(Integer.valueOf(computeDominantColor(bitmap, new Rect(0, 0, bitmap.getWidth(), height))), Integer.valueOf(computeDominantColor(bitmap, computeBottomRect(bitmap))));
    }
}
