/*
 * Lists time units from the largest to the smallest, so their ordinal order follows decreasing
 * size.
 */
package app.ui;

public enum DateUnit {
    YEAR,
    MONTH,
    WEEK,
    DAY,
    HOUR,
    MINUTE,
    SECOND,
    MILLISECOND
}
