/*
 * Maps a fixed ratio index to its label through one static switch, for example index 3 to "4:3"
 * and index 4 to "original".
 */
package app.ui;

public final class AspectRatioMapper2 {

    public static final String ratioName(int index) {
        switch (index) {
            case 0:
                return "9:16";
            case 1:
                return "3:4";
            case 2:
                return "1:1";
            case 3:
                return "4:3";
            case 4:
                return "original";
            case 5:
                return "freedom";
            case 6:
                return "16:9";
            // Any index outside 0 to 6, including negatives, falls to this default.
            default:
                return "";
        }
    }
}
