/*
 * Declares a Boolean-typed ReadableValueHolder, passing Boolean.FALSE to its constructor.
 */
package app.ui;

public final class FlagChannelD extends ReadableValueHolder<Boolean> {
    public FlagChannelD(){super(Boolean.FALSE);}
}
