/*
 * Long holder that passes -1L to ReadableValueHolder as its starting value.
 */
package app.ui;

public final class DefaultIdChannel extends ReadableValueHolder<Long> {
    public DefaultIdChannel() {
        super(-1L);
    }
}
