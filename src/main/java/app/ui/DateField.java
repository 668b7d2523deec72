/*
 * Date parts that RelativeTime places in the field set passed to formatDateWithOptions.
 */
package app.ui;

public enum DateField {
    Year,
    Month,
    Date,
    Time,
    Week,
    Zone
}
