/*
 * Static list of four layout resources paired with integers 2, 4, 1 and 1, built once at class
 * load in that order, plus a mutable static cache field.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class LayoutConfig3 {
    public static final List<Pair<Integer, Integer>> layoutPairs;
    public static CachedJob cache;

    static {
        // Insertion order is kept, so readers see the pairs in this sequence.
        ArrayList<Pair<Integer, Integer>> list = new ArrayList<>();
        list.add(new Pair<>(R.layout.dmh, 2));
        list.add(new Pair<>(R.layout.dmm, 4));
        list.add(new Pair<>(R.layout.dml, 1));
        list.add(new Pair<>(R.layout.dmk, 1));
        layoutPairs = list;
    }
}
