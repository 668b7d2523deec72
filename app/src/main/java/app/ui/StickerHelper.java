/*
 * Holds no members, so it adds no behaviour beyond its type name.
 */
package app.ui;

public final class StickerHelper {
}
