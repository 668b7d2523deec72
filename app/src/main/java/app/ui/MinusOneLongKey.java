/*
 * Passes the Long value minus one to WritableValueHolder as its start.
 */
package app.ui;

public final class MinusOneLongKey extends WritableValueHolder<Long> {
    public MinusOneLongKey() {
        super(-1L);
    }
}
