/*
 * Enumerates two date format styles, Long and Mid.
 */
package app.ui;

public enum DateFormatStyle {
    Long,
    Mid
}
