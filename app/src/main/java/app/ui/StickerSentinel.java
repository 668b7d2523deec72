/*
 * An empty final class; any instance can only be used as a type or as a distinct object.
 */
package app.ui;

public final class StickerSentinel {
}
