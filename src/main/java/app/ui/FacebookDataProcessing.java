/*
 * Prepares a data-processing call: country and state start at 0, the flattened options are merged
 * with putAll, so a flattened key named country or state overrides its default, and
 * DataProcessingCaller receives the method name, mapper and a callback holding the map, mapper and
 * raw options.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class FacebookDataProcessing {

    public static final void applyDataProcessingOptions(String[] options, ConsentMapper mapper) {
        Map defaults = MapUtilsKt.mutableMapOf(
                new Pair[]{
                        new Pair("country", Integer.valueOf(0)),
                        new Pair("state", Integer.valueOf(0))}
        );
        Map extras = BundleFlattener.flattenArray(options, "options");
        defaults.putAll(extras);

        DataProcessingCaller.call(
                "Facebook",
                "setDataProcessingOptions",
                mapper,
                new DataProcessingCallback(defaults, mapper, options)
        );
    }
}
