/*
 * Empty final class that carries no state or behavior at all.
 */
package app.ui;

public final class StickerPlaceholderC {}
