package app.ui;

// Sticker Component API (Bridge)
public interface StickerApiBridge extends ComponentMarker {
    // Tag interface for sticker component API
}
