/*
 * Declares a ReadableValueHolder subtype typed to Integer, with no own constructor.
 */
package app.ui;

public final class IntChannelB extends ReadableValueHolder<Integer> {}
