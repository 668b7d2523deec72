/*
 * Declares two operations: strings to doubles with a fallback, and string splitting.
 */
package app.ui;

public interface ArrayConverter {

    double[] toDoubles(
        String[] rawValues,
        double fallbackValue
    );

    String[] splitByKey(
        String suppliedValue,
        String[] identifiersList
    );
}
