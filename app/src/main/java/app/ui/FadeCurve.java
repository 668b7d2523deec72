/*
 * Maps a row to a fade fraction, and that fraction to an alpha.
 */
package app.ui;

public interface FadeCurve {
    double fractionAt(int position);
    int toAlpha(double fraction);
}
