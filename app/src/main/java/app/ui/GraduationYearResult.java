/*
 * Common type for graduation year outcomes, such as a chosen year or a reset.
 */
package app.ui;

public interface GraduationYearResult {
}
