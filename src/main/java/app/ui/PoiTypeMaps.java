/*
 * Mutable lookup from a PoiType's raw string to the type, filled with the POI and POIV2 entries.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class PoiTypeMaps {
   public static final Map<String, PoiType> TYPE_BY_RAW_STR = MapUtilsKt.mutableMapOf(new Pair[]{new Pair<>(PoiType.POI.getRawStr(), PoiType.POI), new Pair<>(PoiType.POIV2.getRawStr(), PoiType.POIV2)});
}
