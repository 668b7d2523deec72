/*
 * Finds a representative color for a bitmap region and builds a two-color vertical gradient from a
 * bitmap's top and bottom strips. computeDominantColor runs FlyMainColor extraction, pairs each
 * palette color with its count, and averages by weight the colors whose counts are near the first
 * entry's count or that are needed to reach 65% of the total. Results with brightness up to 0.5
 * are then lifted. createGradientDrawable calls it twice, once per strip, and runs extraction
 * synchronously each time.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

import com.bytedance.fly_main_color.FlyMainColor;
import com.bytedance.mt.protector.impl.color.ColorProtector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Pair;

public final class BitmapGradient {
    public static int computeDominantColor(Bitmap bitmap, Rect region) {
        System.nanoTime();
        BitmapSource bitmapSource = new BitmapSource(bitmap, region);
        MainColorConfig mainColorConfig = FlyMainColor.INSTANCE.extract(bitmapSource);
        int[] paletteCopy = mainColorConfig.getPaletteCopy();
        // The count array is trimmed to paletteSize, and a negative size becomes 0; counts are
        // read by the same index as colors, so the two arrays must line up.
        int[] copyOf = Arrays.copyOf(mainColorConfig.paletteTertiary, Math.max(0, mainColorConfig.paletteSize));
        // An empty palette becomes one black entry with count 1, so the average below is black and
        // the brightness lift turns it into a very dark gray (V 0.1).
        if (paletteCopy.length == 0) {
            paletteCopy = new int[]{0};
            copyOf = new int[]{1};
        }
        // The first entry's count is the reference that later counts are compared against.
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
            // Only the RGB channels are read, and the alpha byte is dropped.
            int i6 = (intValue >> 16) & 255;
            int i7 = (intValue >> 8) & 255;
            int i8 = intValue & 255;
            iArr[0] = iArr[0] + (i6 * intValue2);
            iArr[1] = iArr[1] + (i7 * intValue2);
            iArr[2] = iArr[2] + (i8 * intValue2);
            i2 += intValue2;
        }
        // Integer division truncates. When sum is positive, the first entry always passes the
        // filter, because i2 is still 0 there, so the divisor is at least that entry's count.
        // Example: counts 100, 95, 40 with sum 235 keep the first two (5% off the top, then
        // 195/235 = 0.83 stops the rest).
        int i9 = iArr[0] / i2;
        int i10 = iArr[1] / i2;
        int i11 = iArr[2] / i2;
        float[] fArr = new float[3];
        ColorProtector.RGBToHSV(i9, i10, i11, fArr);
        // Dark results gain 0.1 in HSV value, e.g. 0.3 becomes 0.4, so the result never has a
        // value below 0.1; brighter colors pass through unchanged.
        if (0.0f <= fArr[2] && fArr[2] <= 0.5f) {
            fArr[2] = fArr[2] + 0.1f;
        }
        return Color.HSVToColor(fArr);
    }

    public static GradientDrawable createGradientDrawable(Bitmap bitmap) {
        // The strip is 10% of the height, truncated, and at least one row, e.g. a height of 25
        // gives 2 rows and a height of 5 gives 1.
        int height = (int) (bitmap.getHeight() * 0.1d);
        if (height < 1) {
            height = 1;
        }
        Rect rect = new Rect(0, 0, bitmap.getWidth(), height);
        int height2 = (int) (bitmap.getHeight() * 0.1d);
        if (height2 < 1) {
            height2 = 1;
        }
        Pair pair = new Pair(computeDominantColor(bitmap, rect), computeDominantColor(bitmap, new Rect(0, bitmap.getHeight() - height2, bitmap.getWidth(), bitmap.getHeight())));
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{((Integer) pair.getFirst()).intValue(), ((Integer) pair.getSecond()).intValue()});
        // Type 0 is GradientDrawable.LINEAR_GRADIENT, so colors blend in a straight line from the
        // top color to the bottom color.
        gradientDrawable.setGradientType(0);
        return gradientDrawable;
    }
}
