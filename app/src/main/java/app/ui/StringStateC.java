/*
 * String holder subclass with no seed, so it starts as the superclass default.
 */
package app.ui;

public final class StringStateC extends WritableValueHolder<String> {
}
