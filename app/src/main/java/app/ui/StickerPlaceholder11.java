/*
 * Empty class, declaring no fields, constructors or methods at all.
 */
package app.ui;

public final class StickerPlaceholder11 {
}
