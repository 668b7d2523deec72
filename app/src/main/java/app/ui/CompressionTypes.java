/*
 * Read-only lookup from compression type name to integer code, e.g. "zstd" maps to 1; a name not
 * listed gets null from get.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public final class CompressionTypes {

    public static final Map<String, Integer> codes = MapsKt.mapOf(
            new Pair("error", -2),
            new Pair("unknown", -1),
            new Pair("zip", 0),
            new Pair("zstd", 1)
    );
}
