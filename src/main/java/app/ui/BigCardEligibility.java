/*
 * Decides whether the recommended-user big card may be shown by running a fixed series of checks
 * and returning false at the first one that fails. It reads login state and the current user from
 * the account service, a settings flag, the resolved big-card config, stored new-user protection
 * values, the per-session shown map, the exposure gate and the follow tracker. The test-mode flag
 * returns true right after the login and settings checks, so it skips every later check.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.relation.feed.NewUserRecCardProtect;

/**
 * Eligibility for showing the recommended-user big card.
 *
 * Conditions include login, config enable, test mode, group targeting,
 * new-user protection, per-session display, friend count, exposure frequency
 * and pending follow state.
 */
public final class BigCardEligibility {

    public static boolean shouldShowBigCard() {
        // 1. Login state
        boolean isLogin = ((AccountService) ServiceLocator3.get()).isLogin();
        if (!isLogin) {
            return false;
        }

        // 2. Config enable: social_big_card_freq_control
        boolean freqControl = SettingsManager.getInstance()
                .getBooleanValue("social_big_card_freq_control", true);
        if (!freqControl) {
            return false;
        }

        // 3. Test mode override
        if (FypInsertRecommendCardTestMode.enabled) {
            return true;
        }

        // 4. Group check: group > 5
        int group = BigCardConfigHolder.getConfig().group;
        // Groups 5 and below stop here, so only groups 6 and up reach the later checks.
        if (group <= 5) {
            return false;
        }

        // 5. New-user protection: rcmd_new_user_protection_*
        boolean newUserProtection = RecCardStorage.keva
                .getBoolean(RecCardStorage.storageKey("rcmd_new_user_protection_flag"), false);
        // The stored flag defaults to false, so if no flag has been stored this whole protection
        // step is skipped.
        if (newUserProtection) {
            DeferredValue2 liteLazy = PermissionChecker.liteLazy;
            NewUserRecCardProtect value = (NewUserRecCardProtect) liteLazy.getValue();

            // Only strategies 1 and 2 apply protection; any other strategy value skips the block.
            if (1 <= value.strategy && value.strategy < 3) {
                // strategy == 1 -> cold start count check
                NewUserRecCardProtect strategyVal = (NewUserRecCardProtect) liteLazy.getValue();
                if (strategyVal.strategy == 1) {
                    int count = RecCardStorage.keva
                            .getInt(RecCardStorage.storageKey("rcmd_new_user_protection_cold_start_count"), 0);
                    NewUserRecCardProtect debugValue = (NewUserRecCardProtect) liteLazy.getValue();
                    int coldStartCountLimit = debugValue.coldStartCountLimit;
                    String message = StringBuilderUtils.buildString(
                            StringBuilderUtils.newBuilder()
                                    .append("[isMatchBaseCondition] coldStartCount = ").append(count)
                                    .append(", limit = ").append(coldStartCountLimit));
                    Logger3.info("RecSwipeViewModel", message);
                    // Protection holds while the stored cold-start count is at or below the limit:
                    // a count of 3 with a limit of 3 blocks, and a count of 4 passes.
                    if (count <= coldStartCountLimit) {
                        return false;
                    }
                }

                // strategy == 2 -> cold start time check
                NewUserRecCardProtect strategyVal2 = (NewUserRecCardProtect) liteLazy.getValue();
                if (strategyVal2.strategy == 2) {
                    long coldStartTimeMillis = RecCardStorage.keva
                            .getLong(RecCardStorage.storageKey("rcmd_new_user_protection_first_launch_time"), 0L);
                    long currentTimeMillis = System.currentTimeMillis();
                    NewUserRecCardProtect debugValue2 = (NewUserRecCardProtect) liteLazy.getValue();
                    int coldStartHourLimit = debugValue2.coldStartHourLimit;
                    String message2 = StringBuilderUtils.buildString(
                            StringBuilderUtils.newBuilder()
                                    .append("[isMatchBaseCondition] coldStartTimeMillis = ").append(coldStartTimeMillis)
                                    .append(", hourLimit = ").append(coldStartHourLimit)
                                    .append(", currentTimeMillis = ").append(currentTimeMillis));
                    Logger3.info("RecSwipeViewModel", message2);
                    // Hours become milliseconds: a 24-hour limit is 86,400,000 ms, and the card
                    // stays blocked until that span has passed since the stored first launch. A
                    // missing first-launch time reads as 0, so the elapsed span is the whole
                    // current epoch time and the check passes.
                    long limitMillis = (long) coldStartHourLimit * 3600000L;
                    if (currentTimeMillis - coldStartTimeMillis <= limitMillis) {
                        return false;
                    }
                }
            }
        }

        // 6. Target group check (group == 11)
        boolean isTargetGroup = BigCardConfigHolder.isTargetGroup();
        if (isTargetGroup) {
            String uid = ((AccountService) ServiceLocator3.get()).getCurUserId();
            Boolean shownFlag = (Boolean) CardState.shownUsers.get(uid);
            // A user who is absent from the shown map counts as not yet shown.
            boolean hasShownInSession = shownFlag != null ? shownFlag.booleanValue() : false;

            String msg = StringBuilderUtils.buildString(
                    StringBuilderUtils.newBuilder()
                            .append("[fetchRecUserData] uid = ").append(uid)
                            .append(", hasShownInAppSession = ").append(hasShownInSession));
            Logger3.info("RecSwipeViewModel", msg);

            if (hasShownInSession) {
                return false;
            }
        }

        // 7. Friend-count / MUF check
        User curUser = ((AccountService) ServiceLocator3.get()).getCurUser();
        // With no current user the friend count is 0, so the friend limit cannot block, and
        // UserState3 still gets the null user.
        int friendCount = curUser != null ? curUser.getFriendCount() : 0;

        boolean isWorkForHighMuf = BigCardConfigHolder.getConfig().isWorkForHighMuf;
        // Users with more than 60 friends pass only when isWorkForHighMuf is set; exactly 60
        // friends always passes.
        if (!isWorkForHighMuf && friendCount > 60) {
            return false;
        }

        // 8. Frequency control
        boolean frequencyAllowed = ExposureGate.check(ExposureScene.BIG_CARD_FYP, new UserState3(curUser));
        if (!frequencyAllowed) {
            return false;
        }

        // 9. Pending follow
        boolean pendingFollow = FollowTracker.sharedTracker.isPendingFollow();
        // A follow still in progress blocks the card even when every earlier check passed.
        if (pendingFollow) {
            return false;
        }

        return true;
    }
}
