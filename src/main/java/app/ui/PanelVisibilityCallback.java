package app.ui;

/**
 * Ties the sticker border to an effect text sticker's lifecycle. Start and release show the
 * border, interrupt hides it, and finish leaves edit mode using the sticker's current state.
 */
public final class PanelVisibilityCallback implements StickerReleasableListener {
    
    public final EffectTextSticker owner;

    @Override
    public final void onStart() {
        // The sticker view must be an EffectTextStickerView or the cast throws; a null view is
        // skipped.
        EffectTextStickerView effectTextStickerView = (EffectTextStickerView) owner.stickerView;
        if (effectTextStickerView != null) {
            effectTextStickerView.updateBorderVisibility(true);
        }
    }

    @Override
    public final void onFinish() {
        // Reuses the owner's current state rather than supplying a new one.
        this.owner.updateEditState(false, this.owner.currentState);
    }

    @Override
    public final void onInterrupt() {
        EffectTextStickerView effectTextStickerView = (EffectTextStickerView) this.owner.stickerView;
        if (effectTextStickerView != null) {
            effectTextStickerView.updateBorderVisibility(false);
        }
    }

    @Override
    public final void onRelease() {
        EffectTextStickerView effectTextStickerView = (EffectTextStickerView) this.owner.stickerView;
        if (effectTextStickerView != null) {
            effectTextStickerView.updateBorderVisibility(true);
        }
    }

    public PanelVisibilityCallback(EffectTextSticker effectTextSticker) {
        this.owner = effectTextSticker;
    }
}
