/*
 * Holder for three mutable public fields: a long timestamp, an int priority and an int type.
 */
package app.ui;

public final class PinTiming {
    public long timestamp;
    public int priority;
    public int type;
}
