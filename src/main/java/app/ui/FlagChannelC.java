/*
 * Declares a Boolean-typed ReadableValueHolder, passing Boolean.FALSE to its constructor.
 */
package app.ui;

public final class FlagChannelC extends ReadableValueHolder<Boolean> {
    public FlagChannelC(){super(Boolean.FALSE);}
}
