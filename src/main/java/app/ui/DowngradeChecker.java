package app.ui;

/**
 * Interface that determines whether sticker panel pages should be
 * downgraded.
 */
public interface DowngradeChecker {

    boolean isDowngrade();

    /**
     * As an interface field, this is implicitly public, static and final.
     */
    StickerConfig4 DEFAULT_CONFIG = StickerConfig4.DEFAULT;
}
