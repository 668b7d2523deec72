package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class FloatingWidgetToggles {

    /**
     * All four widget toggles start false. Keys must match exactly.
     */
    public static final Map<String, Boolean> toggles = MapUtils5.mapOfPairs(
            new Pair("onelink", false),
            new Pair("pendant", false),
            new Pair("timer", false),
            new Pair("dialog", false)
    );
}
