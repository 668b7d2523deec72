/*
 * Declares a ReadableValueHolder subtype typed to RoomDescription values.
 */
package app.ui;

public final class DescriptionKey extends ReadableValueHolder<RoomDescription> {}
