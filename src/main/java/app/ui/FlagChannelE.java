/*
 * Declares a ReadableValueHolder subtype typed to Boolean, with no own constructor.
 */
package app.ui;

public final class FlagChannelE extends ReadableValueHolder<Boolean> {}
