/*
 * Declares whether something has been measured, and its measured ratio as a double.
 */
package app.ui;

public interface Measurable {

    boolean isMeasured();

    double getMeasuredRatio();
}
