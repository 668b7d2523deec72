/*
 * ProgressSource2 base whose constructor converts 4dp and 8dp without storing either.
 */
package app.ui;

public class AnimSpecBase implements ProgressSource2 {
    public AnimSpecBase() {
        DpConverter2.dpToPx(4);
        DimenUtils2.roundPx(DpConverter2.dpToPx(8));
    }
}
