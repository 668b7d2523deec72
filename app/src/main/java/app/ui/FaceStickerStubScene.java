/*
 * Final class with an empty body; it holds no state or behavior.
 */
package app.ui;

public final class FaceStickerStubScene {
}
