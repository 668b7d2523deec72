/*
 * No-argument function that, on each invoke, builds a new map from two icon names to their raw
 * resource ids, so an icon can be looked up by name.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IconNameMapFactory extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        Integer value1 = Integer.valueOf(R.raw.icon_chevron_left_ltr);
        String value0 = "IconChevronLeftLtr";
        Integer value3 = Integer.valueOf(R.raw.icon_x_mark_small);
        String value2 = "IconXMarkSmall";


        Pair<String, Integer> pair0 = new Pair<>(value0, value1);
        Pair<String, Integer> pair1 = new Pair<>(value2, value3);


        return MapUtilsKt.mapOfPairs(new Pair[]{pair0, pair1});
    }

    public IconNameMapFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }
}
