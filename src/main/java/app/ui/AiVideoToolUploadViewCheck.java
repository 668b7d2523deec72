/*
 * Gates the upload view first on the AI video tool flag and then on an integer setting.
 */
package app.ui;

/**
 * AI 视频工具开启且上传视图类型配置为 1 时返回 true。
 */
public final class AiVideoToolUploadViewCheck {

    public static final boolean isUploadViewEnabled() {
        if (!AiVideoToolFlag.isAiVideoToolEnabled()) {
            return false;
        }
        // The default of 0 means an absent setting yields false.
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "studio_ai_video_tool_upload_view_type", true) == 1;
    }
}
