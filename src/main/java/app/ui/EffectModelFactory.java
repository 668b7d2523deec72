package app.ui;

/**
 * Factory contract with one no-argument method returning a StickerPanelScene.
 */
public interface EffectModelFactory {
    StickerPanelScene create();
}
