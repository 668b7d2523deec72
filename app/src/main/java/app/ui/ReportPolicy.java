/*
 * Plain enum of four constants, with ordinals 0 to 3 in declaration order.
 */
package app.ui;

public enum ReportPolicy {
    NOREPORT,
    REPORTONCHANGE,
    REPORTNOZERO,
    REPORTALL
}
