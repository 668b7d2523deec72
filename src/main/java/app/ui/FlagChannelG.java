/*
 * Declares a ReadableValueHolder subtype typed to Boolean, with no own constructor.
 */
package app.ui;

public final class FlagChannelG extends ReadableValueHolder<Boolean> {}
