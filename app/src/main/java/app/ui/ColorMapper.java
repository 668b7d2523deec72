/*
 * Looks up a fixed outline color for a given text color by exact int comparison, keeping no state
 * between calls.
 */
package app.ui;

public final class ColorMapper {
    public static final int DEFAULT = 0;

    // Maps a text color to the outline color drawn behind it.
    public static int mapColor(int color) {
        int mapped;
        // Only exact matches of the five listed values get a specific result, for example -27843
        // yields -12052986.
        if(color != -14400333) {
            if(color != -864954) {
                if(color != -469015) {
                    if(color != -27843) {
                        if(color != -1) {
                            // Any unlisted color falls through to -1, while an input of exactly -1
                            // maps to -16777216 instead.
                            mapped = -1;
                        } else {
                            mapped = -16777216;
                        }
                    } else {
                        mapped = -12052986;
                    }
                } else {
                    mapped = -2988141;
                }
            } else {
                mapped = -16777216;
            }
        } else {
            mapped = -864954;
        }

        return mapped;
    }
}
