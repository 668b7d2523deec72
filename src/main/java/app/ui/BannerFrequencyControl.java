/*
 * Counts banner shows per signed-in user and inbox config version in a Keva repo opened once at
 * class load. Keys embed the current user id, or an empty string when there is none, so each user
 * and each config version keeps a separate count.
 */
package app.ui;

import com.bytedance.keva.Keva;

import X._0zLX;

public final class BannerFrequencyControl {
    public static final Keva keva;

    static {
        keva = Keva.getRepo("dm_ai_group_shot_frequency_control");
    }

    public static final String getCurrentUserId() {
        String curUserId = ((UserSession2) ServiceLocator5.instance.getAccountService2()).getCurUserId();
        return curUserId == null ? "" : curUserId;
    }

    public static final String getBannerShowKey() {
        int version = GroupShotInboxConfigHolder.getInboxConfig().version;
        // For version 3 and user id "u" the key is "banner_show_version_click_count__3_u", with
        // two underscores after "count".
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("banner_show_version_click_count_").append('_').append(version).append('_').append(getCurrentUserId()));
    }

    public static final void initHelpers() {
        GroupShotMessageHelper groupShotMessageHelper = GroupShotMessageHelper.instance;
        _0zLX.LIZ(BannerFrequencyControl.class);
        groupShotMessageHelper.getClass();
    }

    public static final void incrementShowCount() {
        initHelpers();
        Keva repo = keva;
        // Reads with a default of 0 and stores the count plus one, rebuilding the key for both
        // calls.
        int count = repo.getInt(getBannerShowKey(), 0);
        repo.storeInt(getBannerShowKey(), count + 1);
    }

    public static final void saveBannerShowVersion() {
        initHelpers();
        keva.storeInt(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("banner_last_show_version_").append(getCurrentUserId())), GroupShotInboxConfigHolder.getInboxConfig().version);
    }
}
