/*
 * Holds a static start time that showFragment records only while it is zero or below.
 */
package app.ui;

public final class SearchTimer {
    public static final int initialValue = 0;
    public static long lastStartMillis = -1L;
}
