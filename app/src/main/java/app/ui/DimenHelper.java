/*
 * Returns 49 dp converted to pixels, turned into an int by DimenUtils3.
 */
package app.ui;

public final class DimenHelper {
    public static int getDefaultDimen() {
        return DimenUtils3.roundToInt(DpConverter.dpToPx(49));
    }
}
