/*
 * Holds the fixed set of ten palette colors in two forms: a lookup from color string to
 * display-name string resource, and an ordered array.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

public final class ColorPalette5 {
    /**
     * Keyed by the string from PaletteColor.getColor(). ColorNameResolver reads this map and falls
     * back when a color is absent, so a color added to colorNames without an entry here gets no
     * localized name.
     */
    public static final Map<String, Integer> colorToStringRes = MapUtilsKt.mapOfPairs(
            new Pair<String, Integer>(PaletteColor.DARK_GRAY.getColor(),   R.string.uf7),
            new Pair<String, Integer>(PaletteColor.DARK_BLUE.getColor(),   R.string.uf5),
            new Pair<String, Integer>(PaletteColor.DARK_GREEN.getColor(),  R.string.uf8),
            new Pair<String, Integer>(PaletteColor.DARK_PURPLE.getColor(), R.string.uf9),
            new Pair<String, Integer>(PaletteColor.DARK_BROWN.getColor(),  R.string.uf6),
            new Pair<String, Integer>(PaletteColor.GRAY.getColor(),        R.string.uf_),
            new Pair<String, Integer>(PaletteColor.BLUE.getColor(),        R.string.uf3),
            new Pair<String, Integer>(PaletteColor.GREEN.getColor(),       R.string.ufa),
            new Pair<String, Integer>(PaletteColor.LAVENDER.getColor(),    R.string.ufb),
            new Pair<String, Integer>(PaletteColor.BROWN.getColor(),       R.string.uf4)
    );

    /**
     * Lists the same ten colors in the same order as the map. Index 0 is the default color used by
     * PureColorStickers.
     */
    public static final String[] colorNames = new String[]{
            PaletteColor.DARK_GRAY.getColor(),
            PaletteColor.DARK_BLUE.getColor(),
            PaletteColor.DARK_GREEN.getColor(),
            PaletteColor.DARK_PURPLE.getColor(),
            PaletteColor.DARK_BROWN.getColor(),
            PaletteColor.GRAY.getColor(),
            PaletteColor.BLUE.getColor(),
            PaletteColor.GREEN.getColor(),
            PaletteColor.LAVENDER.getColor(),
            PaletteColor.BROWN.getColor()
    };
}
