/*
 * Read-only map of four named widget flags, each false; a name not listed gets null from get, not
 * false.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public final class FloatingWidgetToggles {

    public static final Map<String, Boolean> toggles = MapsKt.mapOf(
            new Pair("onelink", false),
            new Pair("pendant", false),
            new Pair("timer", false),
            new Pair("dialog", false)
    );
}
