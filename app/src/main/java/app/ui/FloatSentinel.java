/*
 * Exposes a singleton plus a shared mutable float that starts at Float.MIN_VALUE.
 */
package app.ui;

public final class FloatSentinel {

    public static final FloatSentinel INSTANCE = new FloatSentinel();
    public static float sentinelValue = Float.MIN_VALUE;
}
