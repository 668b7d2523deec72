/*
 * Stateless singleton GraduationYearResult variant that signals the year selection was reset.
 */
package app.ui;

public final class GraduationYearReset implements GraduationYearResult {
    public static final GraduationYearReset INSTANCE = new GraduationYearReset();
}
