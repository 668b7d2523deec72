/*
 * Boolean holder that passes Boolean.FALSE to ReadableValueHolder as its starting value.
 */
package app.ui;

public final class DefaultBooleanChannelB extends ReadableValueHolder<Boolean> {
    public DefaultBooleanChannelB() {
        super(Boolean.FALSE);
    }
}
