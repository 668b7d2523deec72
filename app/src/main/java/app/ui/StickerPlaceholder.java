/*
 * Declares no fields or methods, so an instance carries nothing beyond its identity.
 */
package app.ui;

public final class StickerPlaceholder {
}
