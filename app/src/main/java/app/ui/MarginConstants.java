/*
 * Small and large margins, 5dp and 20dp, kept as unrounded pixel floats.
 */
package app.ui;

public final class MarginConstants {
    public static final float marginSmall = DpConverter2.dpToPx(5.0f);
    public static final float marginLarge = DpConverter2.dpToPx(20.0f);
}
