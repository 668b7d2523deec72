/*
 * Supplies a long time value through its single getter, getTimeMillis.
 */
package app.ui;

public interface LiveTimeProvider {
    long getTimeMillis();
}
