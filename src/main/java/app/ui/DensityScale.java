/*
 * Converts a number into density units by dividing it by what the current LocalDensity returns for
 * toDp(1), inside two nested composer groups.
 */
package app.ui;

public final class DensityScale {
    public static final float toDensityUnits(Number number, Composer composer) {
        composer.startGroup(1567926666);
        composer.startGroup(-1951438715);
        float unit = ((PointerDensityScope) composer.consume(LocalDensity.current)).toDp(1);
        composer.endGroup();
        // Worked example: if toDp(1) gives 0.5, an input of 10 yields 10 / 0.5 = 20.
        float floatValue = number.floatValue() / unit;
        composer.endGroup();
        return floatValue;
    }
}
