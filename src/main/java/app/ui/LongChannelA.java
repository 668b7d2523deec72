/*
 * Declares a ReadableValueHolder subtype typed to Long, with no own constructor.
 */
package app.ui;

public final class LongChannelA extends ReadableValueHolder<Long> {}
