/*
 * Typed Long holder with no members of its own; LiveEventEntranceItem reads it from a data channel
 * as the current event id.
 */
package app.ui;

public final class StickerDeleteEvent extends WritableValueHolder<Long> {
}
