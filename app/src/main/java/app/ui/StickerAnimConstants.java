/*
 * Final class with an empty body, so it declares no members.
 */
package app.ui;

public final class StickerAnimConstants {}
