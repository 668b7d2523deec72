/*
 * Boolean holder that passes Boolean.FALSE to ReadableValueHolder as its starting value.
 */
package app.ui;

public final class DefaultBooleanChannelC extends ReadableValueHolder<Boolean> {
    public DefaultBooleanChannelC() {
        super(Boolean.FALSE);
    }
}
