/*
 * Integer holder subclass whose constructor seeds it with -1, not null.
 */
package app.ui;

public final class MinusOneIntState extends WritableValueHolder<Integer> {
    public MinusOneIntState() {
        super(-1);
    }
}
