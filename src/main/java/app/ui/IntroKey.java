/*
 * Declares a Boolean-typed ReadableValueHolder, passing Boolean.FALSE to its constructor.
 */
package app.ui;

public final class IntroKey extends ReadableValueHolder<Boolean> {
    public IntroKey(){super(Boolean.FALSE);}
}
