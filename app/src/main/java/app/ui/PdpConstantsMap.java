/*
 * Static lookup table from layout resource ids to small integer values, built once when the class
 * is first initialized.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

public final class PdpConstantsMap {
    /**
     * The keys are R.layout ids, so looking up a layout that is not listed returns null instead of
     * a value. Most entries map to 1, and a few map to 2, 3, 5 or 10. A new layout needs its own
     * pair here before a lookup on it finds a value.
     */
    public static final Map<Integer, Integer> layoutTypes =
        MapUtils.mapOfPairs(
            new Pair(Integer.valueOf(R.layout.apa), 1),
            new Pair(Integer.valueOf(R.layout.apb), 1),
            new Pair(Integer.valueOf(R.layout.apd), 1),
            new Pair(Integer.valueOf(R.layout.apm), 1),
            new Pair(Integer.valueOf(R.layout.ai3), 1),
            new Pair(Integer.valueOf(R.layout.ap3), 1),
            new Pair(Integer.valueOf(R.layout.apq), 1),
            new Pair(Integer.valueOf(R.layout.apn), 2),
            new Pair(Integer.valueOf(R.layout.apo), 3),
            new Pair(Integer.valueOf(R.layout.b3i), 1),
            new Pair(Integer.valueOf(R.layout.b3s), 1),
            new Pair(Integer.valueOf(R.layout.azh), 1),
            new Pair(Integer.valueOf(R.layout.ayz), 5),
            new Pair(Integer.valueOf(R.layout.ayw), 10),
            new Pair(Integer.valueOf(R.layout.asc), 1),
            new Pair(Integer.valueOf(R.layout.atm), 1),
            new Pair(Integer.valueOf(R.layout.atb), 1),
            new Pair(Integer.valueOf(R.layout.as4), 1),
            new Pair(Integer.valueOf(R.layout.b3r), 1),
            new Pair(Integer.valueOf(R.layout.ap0), 1),
            new Pair(Integer.valueOf(R.layout.aso), 1)
        );
}
