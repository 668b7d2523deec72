/*
 * Immutable pair of a boolean flag and a boxed Long timestamp, which may be null.
 */
package app.ui;

public final class FlagValuePair {

    public final boolean flag;
    public final Long timestamp;

    public FlagValuePair(boolean flag, Long l) {
        this.flag = flag;
        this.timestamp = l;
    }
}
