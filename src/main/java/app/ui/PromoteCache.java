/*
 * Persists per-Aweme show counters and timestamps for the bottom banner and bottom button in named
 * key-value repositories, and reads a per-user flip count. Every counter key is a fixed prefix
 * plus the Aweme's aid, so a getter and its record method must build the same string or their
 * values drift apart. Banner data lives in the share icon repository and button data in the button
 * repository; each record method reads the current count through the matching getter before
 * writing it back. All members are static and the repositories are opened once when the class
 * loads.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

public final class PromoteCache {
    public static final PromoteCache INSTANCE = new PromoteCache();
    /**
     * Holds the button_show_time_ and button_show_times_ keys written by recordButtonShow.
     */
    public static final Keva buttonRepo = Keva.getRepo("promote_bottom_button");
    // Uid of the account logged in when this class was loaded
    public static final String currentUid;
    public static String lastFlipTime;
    public static long lastRecordTime;
    /**
     * Holds per-user flip counts keyed as times followed by the uid.
     */
    public static final Keva promoteRepo = Keva.getRepo("promote");
    /**
     * Stores the bottom banner show time and show count keys written by recordBannerShow.
     */
    public static final Keva shareIconRepo = Keva.getRepo("promote_share_icon_keva");

    static {
        User curUser;
        // The account service or its current user may be null, in which case currentUid stays null
        // rather than failing class initialization.
        IAccountUserService accountService = ServiceLocator.getAccountService();
        String str = null;
        if (!(accountService == null || (curUser = accountService.getCurUser()) == null)) {
            str = curUser.getUid();
        }
        currentUid = str;
    }

    /**
     * Returns the stored flip count for the logged-in user, 0 if never stored; when no one is
     * logged in or the uid is null or empty it returns the configured maximum instead. Example:
     * uid 42 reads key times42.
     */
    public static int getFlipTimes() {
        if (((AccountService) ServiceLocator.getAccountService()).isLogin()) {
            User curUser = ServiceLocator.getAccountService().getCurUser();
            String str = curUser != null ? curUser.getUid() : null;
            if (!TextUtils.isEmpty(str)) {
                StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
                newStringBuilder.append("times");
                newStringBuilder.append(str);
                return promoteRepo.getInt(StringBuilderUtils.build(newStringBuilder), 0);
            }
        }
        // Reached when logged out or without a usable uid; getSettings never returns null, so no
        // check is needed on its result.
        return PromoteIconFlipSettings.getSettings().getPromoteIconFlipMaxTimes();
    }

    /**
     * Returns the millisecond timestamp of the last recorded banner show for this Aweme, or 0 when
     * the aweme or its aid is null or nothing was stored yet.
     */
    public static long getBannerShowTime(Aweme aweme) {
        long j = 0;
        if (!(aweme == null || aweme.getAid() == null)) {
            Keva keva = shareIconRepo;
            StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
            newStringBuilder.append("bottom_banner_show_time_");
            newStringBuilder.append(aweme.getAid());
            // Key example: aid 7 gives bottom_banner_show_time_7; recordBannerShow must build the
            // same key.
            j = keva.getLong(StringBuilderUtils.build(newStringBuilder), 0);
        }
        return j;
    }

    /**
     * Returns how many banner shows are stored for this Aweme; a null aweme or aid and a missing
     * key both give 0, so callers cannot tell them apart.
     */
    public static int getBannerShowTimes(Aweme aweme) {
        if (aweme == null || aweme.getAid() == null) {
            return 0;
        }
        Keva keva = shareIconRepo;
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
        newStringBuilder.append("bottom_banner_show_times_");
        newStringBuilder.append(aweme.getAid());
        return keva.getInt(StringBuilderUtils.build(newStringBuilder), 0);
    }

    /**
     * Same lookup as getBannerShowTime but against the button repository with the
     * button_show_time_ prefix.
     */
    public static long getButtonShowTime(Aweme aweme) {
        long j = 0;
        if (!(aweme == null || aweme.getAid() == null)) {
            Keva keva = buttonRepo;
            StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
            newStringBuilder.append("button_show_time_");
            newStringBuilder.append(aweme.getAid());
            j = keva.getLong(StringBuilderUtils.build(newStringBuilder), 0);
        }
        return j;
    }

    /**
     * Button show count for this Aweme: 0 for a null aweme or aid, or when nothing has been
     * stored.
     */
    public static int getButtonShowTimes(Aweme aweme) {
        if (aweme == null || aweme.getAid() == null) {
            return 0;
        }
        Keva keva = buttonRepo;
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
        newStringBuilder.append("button_show_times_");
        newStringBuilder.append(aweme.getAid());
        return keva.getInt(StringBuilderUtils.build(newStringBuilder), 0);
    }

    // Resets the banner counters when z is true, otherwise records one more show
    public static void recordBannerShow(Aweme aweme, boolean z) {
        // A null aweme or aid makes the call a no-op, matching the getters that return 0 for it.
        if (aweme != null && aweme.getAid() != null) {
            StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
            newStringBuilder.append("bottom_banner_show_time_");
            newStringBuilder.append(aweme.getAid());
            String str = StringBuilderUtils.build(newStringBuilder);
            StringBuilder newStringBuilder2 = StringBuilderUtils.newStringBuilder();
            newStringBuilder2.append("bottom_banner_show_times_");
            newStringBuilder2.append(aweme.getAid());
            String str2 = StringBuilderUtils.build(newStringBuilder2);
            // Reset writes zeros instead of removing the keys; since the getters also default to
            // 0, a reset and a never-recorded Aweme read the same.
            if (z) {
                shareIconRepo.storeLong(str, 0);
                shareIconRepo.storeInt(str2, 0);
                return;
            }
            // Example: a stored count of 2 becomes 3 and the time becomes the current wall-clock
            // millis; a first show stores 1.
            long currentTimeMillis = System.currentTimeMillis();
            int bannerShowTimes = getBannerShowTimes(aweme);
            shareIconRepo.storeLong(str, currentTimeMillis);
            shareIconRepo.storeInt(str2, bannerShowTimes + 1);
        }
    }

    // Resets the button counters when z is true, otherwise records one more show
    public static void recordButtonShow(Aweme aweme, boolean z) {
        // Mirrors recordBannerShow against the button repository with the button_ key prefixes.
        if (aweme != null && aweme.getAid() != null) {
            StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
            newStringBuilder.append("button_show_time_");
            newStringBuilder.append(aweme.getAid());
            String str = StringBuilderUtils.build(newStringBuilder);
            StringBuilder newStringBuilder2 = StringBuilderUtils.newStringBuilder();
            newStringBuilder2.append("button_show_times_");
            newStringBuilder2.append(aweme.getAid());
            String str2 = StringBuilderUtils.build(newStringBuilder2);
            // Reset stores 0 in both keys, which the getters cannot distinguish from
            // never-recorded.
            if (z) {
                buttonRepo.storeLong(str, 0);
                buttonRepo.storeInt(str2, 0);
                return;
            }
            // Reads the count through getButtonShowTimes, which builds the same key as this write,
            // so a stored 0 becomes 1.
            long currentTimeMillis = System.currentTimeMillis();
            int buttonShowTimes = getButtonShowTimes(aweme);
            buttonRepo.storeLong(str, currentTimeMillis);
            buttonRepo.storeInt(str2, buttonShowTimes + 1);
        }
    }
}
