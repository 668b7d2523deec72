/*
 * Decides whether the retention popup should appear, and records that it has appeared. Both
 * methods build the same per-user preference key and share the preferences object from
 * VibeRetentionComponent. Call markRetentionPopupShown after showing the popup; until then,
 * shouldShowRetentionPopup keeps returning true. When the feature is enabled and its config sets
 * skipRetentionPopupFreq, the stored flag is ignored and the popup always shows.
 */
package app.ui;

import com.ss.android.ugc.aweme.vibefeed.experiment.SocialVibeConfig;
import com.ss.android.ugc.aweme.vibefeed.feed.component.VibeRetentionComponent;

/**
 * 挽留弹窗展示控制类
 * 负责统一判断挽留弹窗的展示条件
 */
public class RetentionPopupHelper {

    /**
     * 判断是否需要展示挽留弹窗
     * 
     * @return true - 需要展示挽留弹窗；false - 不展示
     */
    public static boolean shouldShowRetentionPopup() {
        // 开关打开且配置跳过挽留弹窗频控时，直接展示
        if (SocialVibeSettings.isEnabled()) {
            // The config is read only inside the enabled branch. When the feature is disabled, the
            // skip flag has no effect.
            SocialVibeConfig config = SocialVibeSettings.getConfig();
            boolean skipRetentionPopup = config.skipRetentionPopupFreq;
            if (skipRetentionPopup) {
                return true;
            }
        }
        
        // 按当前用户判断之前是否看过挽留弹窗
        StringBuilder keyBuilder = StringBuilderUtils.newBuilder()
            .append("has_shown_retention_popup_");
        String currentUserId = VibeFeedUtilsKt.getCurrentUserId();
        // A null user id becomes an empty string, so every signed-out session shares the key
        // "has_shown_retention_popup_".
        String userId = currentUserId != null ? currentUserId : "";
        keyBuilder.append(userId);
        // For user id "42", the key is "has_shown_retention_popup_42".
        String key = StringBuilderUtils.buildString(keyBuilder);
        
        IExPreferences preferences = VibeRetentionComponent.preferencesLazy.getValue();
        // A missing key reads as false, so a user with no stored flag sees the popup.
        boolean hasShown = preferences.getBoolean(key, false);
        
        // 如果之前没有看过（hasShown = false），则需要展示
        return !hasShown;
    }
    
    /**
     * 标记已展示过挽留弹窗
     */
    public static void markRetentionPopupShown() {
        StringBuilder keyBuilder = StringBuilderUtils.newBuilder()
            .append("has_shown_retention_popup_");
        // This key must be built the same way as in shouldShowRetentionPopup, or the stored flag
        // would never be read back.
        String currentUserId = VibeFeedUtilsKt.getCurrentUserId();
        String userId = currentUserId != null ? currentUserId : "";
        keyBuilder.append(userId);
        String key = StringBuilderUtils.buildString(keyBuilder);
        
        IExPreferences preferences = VibeRetentionComponent.preferencesLazy.getValue();
        preferences.storeBoolean(key, true);
    }
}
