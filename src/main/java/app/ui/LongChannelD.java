/*
 * Declares a ReadableValueHolder subtype typed to Long, with no own constructor.
 */
package app.ui;

public final class LongChannelD extends ReadableValueHolder<Long> {}
