/*
 * Wraps one long ad identifier in an immutable holder object.
 */
package app.ui;

public final class AdIdHolder {
    public final long value;

    public AdIdHolder(long j) {
        this.value = j;
    }
}
