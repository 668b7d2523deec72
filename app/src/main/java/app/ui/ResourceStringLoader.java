/*
 * Maps a list of indices to strings from a single string-array resource, keeping the order of the
 * indices given.
 */
package app.ui;

import android.content.res.Resources;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

public final class ResourceStringLoader {
    public static String[] getStrings(Resources resources, short... indices) {
        short[] copy = Arrays.copyOf(indices, indices.length);
        String[] all = resources.getStringArray(R.array.ak);
        int size = copy.length;
        String[] out = new String[size];
        for (int i = 0; i < size; i++) {
            // An index outside the array throws ArrayIndexOutOfBoundsException. Repeated indices
            // are allowed, e.g. (2, 2) yields element 2 twice.
            out[i] = all[copy[i]];
        }
        return out;
    }
}
