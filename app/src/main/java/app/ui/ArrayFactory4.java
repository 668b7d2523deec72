/*
 * Builds two new three-element arrays on each call: the theme attributes ss, st and su in that
 * order, and the fractions 0, 0.5 and 1.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ArrayFactory4 {

    public static int[] createAttrArray() {
        int[] attrs = new int[3];
        int i = 0;
        // Runs exactly for i = 0, 1 and 2, and each index picks one attribute.
        do {
            int attr = 0;
            if (i == 0) {
                attr = R.attr.ss;
            } else if (i == 1) {
                attr = R.attr.st;
            } else if (i == 2) {
                attr = R.attr.su;
            }
            attrs[i] = attr;
            i++;
        } while (i < 3);
        return attrs;
    }

    public static float[] createFloatArray() {
        float[] fractions = new float[3];
        int i = 0;
        do {
            // Index 0 keeps this default, so the result is 0, 0.5 and 1.0.
            float fraction = 0.0f;
            if (i == 1) {
                fraction = 0.5f;
            } else if (i == 2) {
                fraction = 1.0f;
            }
            fractions[i] = fraction;
            i++;
        } while (i < 3);
        return fractions;
    }
}
