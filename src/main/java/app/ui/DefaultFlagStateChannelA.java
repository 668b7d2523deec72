/*
 * FlagState holder that starts with a new FlagState(true) as its value.
 */
package app.ui;

public final class DefaultFlagStateChannelA extends ReadableValueHolder<FlagState> {
    public DefaultFlagStateChannelA() {
        super(new FlagState(true));
    }
}
