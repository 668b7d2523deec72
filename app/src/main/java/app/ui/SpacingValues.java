/*
 * Descending ladder of thirteen spacing sizes from 120dp down to 20dp, each rounded to whole
 * pixels when the class first loads.
 */
package app.ui;

public final class SpacingValues {
    /**
     * Steps shrink toward the bottom: 24dp from the top entry, then 12dp, 8dp and finally 4dp
     * between the smallest sizes.
     */
    public static final int spaceXxl = DimenUtils2.roundPx(DpConverter2.dpToPx(120));
    public static final int spaceXl = DimenUtils2.roundPx(DpConverter2.dpToPx(96));
    public static final int spaceLg = DimenUtils2.roundPx(DpConverter2.dpToPx(84));
    public static final int spaceMd = DimenUtils2.roundPx(DpConverter2.dpToPx(72));
    public static final int spaceMs = DimenUtils2.roundPx(DpConverter2.dpToPx(64));
    public static final int spaceSs = DimenUtils2.roundPx(DpConverter2.dpToPx(56));
    public static final int spaceXs = DimenUtils2.roundPx(DpConverter2.dpToPx(48));
    public static final int spaceXxs = DimenUtils2.roundPx(DpConverter2.dpToPx(40));
    public static final int spaceXxxs = DimenUtils2.roundPx(DpConverter2.dpToPx(36));
    public static final int spaceTiny = DimenUtils2.roundPx(DpConverter2.dpToPx(32));
    public static final int spaceMicro = DimenUtils2.roundPx(DpConverter2.dpToPx(28));
    public static final int spaceNano = DimenUtils2.roundPx(DpConverter2.dpToPx(24));
    public static final int spacePico = DimenUtils2.roundPx(DpConverter2.dpToPx(20));

    static {
        // The static block runs after every field above is set, converting 16dp without storing
        // the result.
        DimenUtils2.roundPx(DpConverter2.dpToPx(16));
    }
}
