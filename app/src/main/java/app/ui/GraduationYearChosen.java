/*
 * GraduationYearResult variant holding one chosen year as an immutable int.
 */
package app.ui;

public final class GraduationYearChosen implements GraduationYearResult {
    public final int year;

    public GraduationYearChosen(int i) {
        this.year = i;
    }
}
