/*
 * Boolean holder that passes Boolean.FALSE to ReadableValueHolder as its starting value.
 */
package app.ui;

public final class DefaultBooleanChannelA extends ReadableValueHolder<Boolean> {
    public DefaultBooleanChannelA() {
        super(Boolean.FALSE);
    }
}
