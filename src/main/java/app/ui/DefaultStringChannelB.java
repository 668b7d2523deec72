/*
 * String holder that uses ReadableValueHolder's no-argument constructor through the implicit
 * default constructor.
 */
package app.ui;

public final class DefaultStringChannelB extends ReadableValueHolder<String> {
}
