/*
 * Static map of string keys to string lists, initialised from MapUtilsKt.emptyMap.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Map;

public final class SlotListCache {

    public static final Map<String, ArrayList<String>> slotListsByKey = MapUtilsKt.emptyMap();
}
