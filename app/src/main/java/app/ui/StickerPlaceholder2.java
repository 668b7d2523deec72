/*
 * An empty final class in app.ui; it has no fields, methods or behaviour.
 */
package app.ui;

public final class StickerPlaceholder2 {
}
