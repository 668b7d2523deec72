package app.ui;

import androidx.lifecycle.LiveData;

/**
 * The editor's preview as its panels drive it (found through the editor's DI container): what the
 * preview shows and allows (the sticker move, editing, choosing music), pausing it, and readying
 * it for the publish page.
 */
public interface EditPreviewController {
    LiveData<ShowSettingEvent> getShowSetting();

    void setShowSetting(boolean isShow, boolean isMoveSticker, boolean enableEdit, boolean enableChooseMusic);

    void setPaused(boolean paused);

    void prepareForPublish();
}
