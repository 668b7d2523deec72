package com.bytedance.android.livesdk.broadcast.preview.widget.setting;

import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * Hands the preview settings sheet's item views to its initializer: the sheet's rows are bound
 * through function references to this bridge (ShareToBbInit, CommentInit ...).
 */
public final class PreviewSettingsConfigBridge {
    public final BasePreviewSettingMainFragmentSheetInitializer initializer;
    public final DataChannel dataChannel;

    public PreviewSettingsConfigBridge(BasePreviewSettingMainFragmentSheetInitializer initializer, DataChannel dataChannel) {
        this.initializer = initializer;
        this.dataChannel = dataChannel;
    }
}
