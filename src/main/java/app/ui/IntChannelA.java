/*
 * Declares a ReadableValueHolder subtype typed to Integer, with no own constructor.
 */
package app.ui;

public final class IntChannelA extends ReadableValueHolder<Integer> {}
