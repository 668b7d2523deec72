/*
 * Default pairs of description colors and the color shown for the first pair in the selected edit
 * state.
 */
package app.ui;

import java.util.List;

public final class DecorationColorDefaults {
    /**
     * Two fixed color sets; the first one sets the selected color.
     */
    public static final List<DescriptionColorSet> defaultColors = ListUtils16.listOf(new DescriptionColorSet("#FFFFFF", "#30FFFFFF"), new DescriptionColorSet("#000000", "#4D000000"));
    public static final Integer selectedColor;

    static {
        DescriptionColorSet descriptionColorSet = ListUtils17.firstOrNull(defaultColors);
        // Null only if the list were empty.
        selectedColor = descriptionColorSet != null ? descriptionColorSet.getColorForState(BoardDisplayMode.EDIT_SELECTED) : null;
    }
}
