/*
 * Holds a fixed lookup from 28 uppercase hex color strings, each with a leading #, to a second hex
 * color string. The map is built once when the class initializes, and the class has no methods.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class ColorTextMap {
    /**
     * The keys are the same 28 colors, in the same order, as the first argument of the entries in
     * ColorStyleList.styles. Values repeat: #FFFFFF, #000000, #92979E and #333333 all map to
     * #505050, and #FF933D and #A4895B both map to #59514B, so the lookup cannot be inverted.
     */
    public static final Map<String, String> colorPairs = MapUtilsKt.mapOfPairs(
            new Pair<String, String>("#FFFFFF", "#505050"),
            new Pair<String, String>("#000000", "#505050"),
            new Pair<String, String>("#EA4040", "#504040"),
            new Pair<String, String>("#FF933D", "#59514B"),
            new Pair<String, String>("#F2CD46", "#59544B"),
            new Pair<String, String>("#78C25E", "#4D534B"),
            new Pair<String, String>("#00B09B", "#4B5352"),
            new Pair<String, String>("#00A8CD", "#4B5253"),
            new Pair<String, String>("#3596F0", "#50575C"),
            new Pair<String, String>("#2444B3", "#50505C"),
            new Pair<String, String>("#5756D5", "#53505C"),
            new Pair<String, String>("#9966F1", "#56505C"),
            new Pair<String, String>("#C92EFF", "#5B505C"),
            new Pair<String, String>("#D26793", "#5C5057"),
            new Pair<String, String>("#412E28", "#524545"),
            new Pair<String, String>("#B2533E", "#524845"),
            new Pair<String, String>("#A4895B", "#59514B"),
            new Pair<String, String>("#32523C", "#60665D"),
            new Pair<String, String>("#2F698D", "#4B5253"),
            new Pair<String, String>("#213555", "#50535C"),
            new Pair<String, String>("#8CDDEB", "#50595C"),
            new Pair<String, String>("#94ABFF", "#53505C"),
            new Pair<String, String>("#B4AFFF", "#53505C"),
            new Pair<String, String>("#FAC3FF", "#5C5057"),
            new Pair<String, String>("#FFB5B0", "#5C5050"),
            new Pair<String, String>("#FFF7A6", "#5C5950"),
            new Pair<String, String>("#92979E", "#505050"),
            new Pair<String, String>("#333333", "#505050")
    );
}
