/*
 * Declares a ReadableValueHolder subtype typed to LiveStreamBuilder2 values.
 */
package app.ui;

public final class DataChannelKey3 extends ReadableValueHolder<LiveStreamBuilder2> {}
