/*
 * Defines one shared instance, UNINITIALIZED, with no state or behavior.
 */
package app.ui;

public final class SentinelHolder {
    public static final SentinelHolder UNINITIALIZED = new SentinelHolder();
}
