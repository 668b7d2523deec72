/*
 * Long holder subclass whose constructor seeds it with -1L, not null.
 */
package app.ui;

public final class MinusOneLongState extends WritableValueHolder<Long> {
    public MinusOneLongState() {
        super(-1L);
    }
}
