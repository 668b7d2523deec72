/*
 * Defines a fixed list of 29 HeadlineColorSet2 entries and a getter that collects their ids. In
 * every entry, the color passed to HeadlineColorSet2 is also the first color of its
 * HeadlineModeColors. The entries fall into three runs. Fourteen pass #000000 as a second color
 * and a one-pair map from 16.0 to 0.5. Six pass only the one color. Nine pass their own second
 * color and a three-pair map. getPaletteIds reads only each entry's id and keeps the list's order.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class ColorPalette6 {
    /**
     * #F2CD46 starts two entries: one in the first run with #000000, and one in the third run with
     * #864918. A search by that color alone matches both. In each three-pair map the value drops
     * 0.1 per step of 1.0 down in the key: 16.0 to 1.0, 15.0 to 0.9, 14.0 to 0.8. Seven of the
     * third run's color pairs also fill a slot in ColorStyleList.styles in the same order, while
     * #94ABFF/#213479 and #F8ACFF/#922AAB appear there reversed.
     */
    public static final List<HeadlineColorSet2> palettes = ListUtils16.asList(new HeadlineColorSet2[]{
        new HeadlineColorSet2("#FFFFFF", new HeadlineModeColors("#FFFFFF", "#000000", PairMaps.mapOfPair(new Pair(Float.valueOf(16.0f), Float.valueOf(0.5f))))),
        new HeadlineColorSet2("#EA4040", new HeadlineModeColors("#EA4040", "#000000", PairMaps.mapOfPair(new Pair(Float.valueOf(16.0f), Float.valueOf(0.5f))))),
        new HeadlineColorSet2("#FF933D", new HeadlineModeColors("#FF933D", "#000000", PairMaps.mapOfPair(new Pair(Float.valueOf(16.0f), Float.valueOf(0.5f))))),
        new HeadlineColorSet2("#78C25E", new HeadlineModeColors("#78C25E", "#000000", PairMaps.mapOfPair(new Pair(Float.valueOf(16.0f), Float.valueOf(0.5f))))),
        new HeadlineColorSet2("#00B09B", new HeadlineModeColors("#00B09B", "#000000", PairMaps.mapOfPair(new Pair(Float.valueOf(16.0f), Float.valueOf(0.5f))))),
        new HeadlineColorSet2("#00A8CD", new HeadlineModeColors("#00A8CD", "#000000", PairMaps.mapOfPair(new Pair(Float.valueOf(16.0f), Float.valueOf(0.5f))))),
        new HeadlineColorSet2("#3596F0", new HeadlineModeColors("#3596F0", "#000000", PairMaps.mapOfPair(new Pair(Float.valueOf(16.0f), Float.valueOf(0.5f))))),
        new HeadlineColorSet2("#F2CD46", new HeadlineModeColors("#F2CD46", "#000000", PairMaps.mapOfPair(new Pair(Float.valueOf(16.0f), Float.valueOf(0.5f))))),
        new HeadlineColorSet2("#5756D5", new HeadlineModeColors("#5756D5", "#000000", PairMaps.mapOfPair(new Pair(Float.valueOf(16.0f), Float.valueOf(0.5f))))),
        new HeadlineColorSet2("#9966F1", new HeadlineModeColors("#9966F1", "#000000", PairMaps.mapOfPair(new Pair(Float.valueOf(16.0f), Float.valueOf(0.5f))))),
        new HeadlineColorSet2("#C92EFF", new HeadlineModeColors("#C92EFF", "#000000", PairMaps.mapOfPair(new Pair(Float.valueOf(16.0f), Float.valueOf(0.5f))))),
        new HeadlineColorSet2("#B2533E", new HeadlineModeColors("#B2533E", "#000000", PairMaps.mapOfPair(new Pair(Float.valueOf(16.0f), Float.valueOf(0.5f))))),
        new HeadlineColorSet2("#A4895B", new HeadlineModeColors("#A4895B", "#000000", PairMaps.mapOfPair(new Pair(Float.valueOf(16.0f), Float.valueOf(0.5f))))),
        new HeadlineColorSet2("#92979E", new HeadlineModeColors("#92979E", "#000000", PairMaps.mapOfPair(new Pair(Float.valueOf(16.0f), Float.valueOf(0.5f))))),
        new HeadlineColorSet2("#000000", new HeadlineModeColors("#000000")),
        new HeadlineColorSet2("#412E28", new HeadlineModeColors("#412E28")),
        new HeadlineColorSet2("#32523C", new HeadlineModeColors("#32523C")),
        new HeadlineColorSet2("#2F698D", new HeadlineModeColors("#2F698D")),
        new HeadlineColorSet2("#213555", new HeadlineModeColors("#213555")),
        new HeadlineColorSet2("#333333", new HeadlineModeColors("#333333")),
        new HeadlineColorSet2("#F2CD46", new HeadlineModeColors("#F2CD46", "#864918", MapUtilsKt.mapOfPairs(new Pair(Float.valueOf(16.0f), Float.valueOf(1.0f)), new Pair(Float.valueOf(15.0f), Float.valueOf(0.9f)), new Pair(Float.valueOf(14.0f), Float.valueOf(0.8f))))),
        new HeadlineColorSet2("#2444B3", new HeadlineModeColors("#2444B3", "#F2CD46", MapUtilsKt.mapOfPairs(new Pair(Float.valueOf(16.0f), Float.valueOf(1.0f)), new Pair(Float.valueOf(15.0f), Float.valueOf(0.9f)), new Pair(Float.valueOf(14.0f), Float.valueOf(0.8f))))),
        new HeadlineColorSet2("#F8D7E9", new HeadlineModeColors("#F8D7E9", "#D26793", MapUtilsKt.mapOfPairs(new Pair(Float.valueOf(16.0f), Float.valueOf(1.0f)), new Pair(Float.valueOf(15.0f), Float.valueOf(0.9f)), new Pair(Float.valueOf(14.0f), Float.valueOf(0.8f))))),
        new HeadlineColorSet2("#B9F8F9", new HeadlineModeColors("#B9F8F9", "#115B68", MapUtilsKt.mapOfPairs(new Pair(Float.valueOf(16.0f), Float.valueOf(1.0f)), new Pair(Float.valueOf(15.0f), Float.valueOf(0.9f)), new Pair(Float.valueOf(14.0f), Float.valueOf(0.8f))))),
        new HeadlineColorSet2("#94ABFF", new HeadlineModeColors("#94ABFF", "#213479", MapUtilsKt.mapOfPairs(new Pair(Float.valueOf(16.0f), Float.valueOf(1.0f)), new Pair(Float.valueOf(15.0f), Float.valueOf(0.9f)), new Pair(Float.valueOf(14.0f), Float.valueOf(0.8f))))),
        new HeadlineColorSet2("#B4AFFF", new HeadlineModeColors("#B4AFFF", "#412FB1", MapUtilsKt.mapOfPairs(new Pair(Float.valueOf(16.0f), Float.valueOf(1.0f)), new Pair(Float.valueOf(15.0f), Float.valueOf(0.9f)), new Pair(Float.valueOf(14.0f), Float.valueOf(0.8f))))),
        new HeadlineColorSet2("#F8ACFF", new HeadlineModeColors("#F8ACFF", "#922AAB", MapUtilsKt.mapOfPairs(new Pair(Float.valueOf(16.0f), Float.valueOf(1.0f)), new Pair(Float.valueOf(15.0f), Float.valueOf(0.9f)), new Pair(Float.valueOf(14.0f), Float.valueOf(0.8f))))),
        new HeadlineColorSet2("#F8E1D7", new HeadlineModeColors("#F8E1D7", "#DE3A33", MapUtilsKt.mapOfPairs(new Pair(Float.valueOf(16.0f), Float.valueOf(1.0f)), new Pair(Float.valueOf(15.0f), Float.valueOf(0.9f)), new Pair(Float.valueOf(14.0f), Float.valueOf(0.8f))))),
        new HeadlineColorSet2("#FFF7A6", new HeadlineModeColors("#FFF7A6", "#AF6429", MapUtilsKt.mapOfPairs(new Pair(Float.valueOf(16.0f), Float.valueOf(1.0f)), new Pair(Float.valueOf(15.0f), Float.valueOf(0.9f)), new Pair(Float.valueOf(14.0f), Float.valueOf(0.8f)))))
    });

    // Builds a fresh list of the non-null ids on every call.
    public static final List<Integer> getPaletteIds() {
        // Iterates the static list in declaration order, so the ids come out in the same order as
        // their entries.
        List<HeadlineColorSet2> source = palettes;
        ArrayList<Integer> destination = new ArrayList<>();
        for (HeadlineColorSet2 element : source) {
            // The id is a boxed Integer that may be null. It is read straight from the field, not
            // computed here.
            Integer it = element.id;
            // Entries with a null id are skipped, so the result can be shorter than the 29
            // palettes, and an index into it need not match an index into palettes. If every id is
            // null, the list is empty.
            if (it != null) {
                // Duplicate ids are not filtered, so two entries that share an id both contribute.
                destination.add(it);
            }
        }
        // The caller gets a new ArrayList, and changing it does not touch palettes.
        return destination;
    }
}
