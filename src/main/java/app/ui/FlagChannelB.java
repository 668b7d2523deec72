/*
 * Declares a Boolean-typed ReadableValueHolder, passing Boolean.FALSE to its constructor.
 */
package app.ui;

public final class FlagChannelB extends ReadableValueHolder<Boolean> {
    public FlagChannelB(){super(Boolean.FALSE);}
}
