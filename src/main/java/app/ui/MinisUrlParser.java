/*
 * Gets the id and version from a minis string by passing it through a0 helpers with the
 * ".tiktok-minis" marker and a "-" delimiter, then taking list items 1 and 2.
 */
package app.ui;

import kotlin.text.a0;

public final class MinisUrlParser {

    public final static String getMinisId(String str) {
        return (String) ListUtils17.getAt(1, a0.LJJLI(a0.LJJLIL(str, ".tiktok-minis", str), new String[]{"-"}, 0, 6));
    }

    public final static String getMinisVersion(String str) {
        return (String) ListUtils17.getAt(2, a0.LJJLI(a0.LJJLIL(str, ".tiktok-minis", str), new String[]{"-"}, 0, 6));
    }

}
