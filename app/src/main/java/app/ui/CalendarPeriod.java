/*
 * Names two calendar periods: a single day and a whole year.
 */
package app.ui;

public enum CalendarPeriod {
    DAY,
    YEAR
}
