/*
 * Mutable box around an Integer that may be null.
 */
package app.ui;

public final class NullableIntHolder {
    public Integer value;

    public NullableIntHolder(Integer value) {
        super();
        this.value = value;
    }
}
