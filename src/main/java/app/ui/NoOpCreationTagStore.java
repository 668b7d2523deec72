/*
 * StickerPreferences that persists nothing. Setters and mark methods discard their arguments, so
 * getters return false, 0 or null no matter what was set before.
 */
package app.ui;

/**
 * Implementation that stores nothing.
 */
public final class NoOpCreationTagStore implements StickerPreferences {


    @Override
    public final boolean getIsUserDismissed(StickerMessageType type, String key) {
        return false;
    }

    @Override
    public final void setIsUserDismissed(StickerMessageType type, String key, boolean dismissed) {}

    @Override
    public final long getFirstShownTs(StickerMessageType type, String key) {
        return 0;
    }

    @Override
    public final void setFirstShownTs(StickerMessageType type, String key, long timestamp) {}

    @Override
    public final void setUUIDToDisplay(StickerMessageType type, String key, String uuid) {}

    /**
     * Marking has no effect, so this returns false on every call.
     */
    @Override
    public final boolean hasShowNewTagForCreationEntranceAndMarkShow() {
        return false;
    }

    @Override
    public final void resetForDebug() {

    }

    @Override
    public final boolean hasCreateLocalVideoSticker() {
        return false;
    }

    @Override
    public final void markCreatedLocalVideoSticker() {

    }

    @Override
    public final boolean hasCreatePhotoSticker() {
        return false;
    }

    @Override
    public final void markCreatedPhotoSticker() {

    }

    /**
     * Returns null rather than an empty string, so callers must handle null.
     */
    @Override
    public final String getUUIDToDisplay(StickerMessageType type, String key) {
        return null;
    }
}
