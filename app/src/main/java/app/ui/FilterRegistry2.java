/*
 * Holds a map from names to predicates over ShareMessageToastParams. The LinkedHashMap keeps
 * insertion order when the map is iterated.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FilterRegistry2 {

    public final Map<String, Function1<ShareMessageToastParams, Boolean>> filters;

    public FilterRegistry2() {
        this.filters = new LinkedHashMap();

    }


}
