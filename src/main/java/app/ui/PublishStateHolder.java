/*
 * Process-wide static slots for a time and a publish state, null until set.
 */
package app.ui;

public final class PublishStateHolder {
    public static Long cachedTime;
    public static PublishState cachedState;
}
