/*
 * Static lookup from integer type codes to layout resource ids, covering -1, -2 and 1 through 9.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

public final class LayoutIdMap {
    /**
     * Codes not listed, such as 0 or 10, give null from get(), so callers need a fallback.
     */
    public static final Map<Integer, Integer> layoutByType = MapUtilsKt.mapOfPairs(new Pair<>(-1, Integer.valueOf(R.layout.ec7)), new Pair<>(-2, Integer.valueOf(R.layout.ec4)), new Pair<>(1, Integer.valueOf(R.layout.ec5)), new Pair<>(2, Integer.valueOf(R.layout.ebw)), new Pair<>(3, Integer.valueOf(R.layout.ebx)), new Pair<>(4, Integer.valueOf(R.layout.ec8)), new Pair<>(5, Integer.valueOf(R.layout.ebv)), new Pair<>(6, Integer.valueOf(R.layout.ec3)), new Pair<>(7, Integer.valueOf(R.layout.ec_)), new Pair<>(8, Integer.valueOf(R.layout.eby)), new Pair<>(9, Integer.valueOf(R.layout.ec9)));
}
