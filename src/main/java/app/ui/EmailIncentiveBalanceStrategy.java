/*
 * Decides whether the email-incentive offer appears in the recharge panel footer or in the
 * after-recharge popup. The decision uses the cached eligibility, a show-count cap and a cooldown,
 * both of the latter taken from LiveEmailIncentiveSetting. It listens for the
 * email_notif_activated event only while eligible. refresh calls requestEmailCampaign(true) only
 * when isEligible holds.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.wallet.LiveEmailIncentiveSetting;

import alrelin.api.wallet.tiktok.CheckEmailNotificationEligibilityResult;

public final class EmailIncentiveBalanceStrategy extends EmailIncentiveController {

    public VoucherResultHandler emailNotifListener;

    public static boolean isIncentivePopupAvailable() {
        int maxTimes = LiveEmailIncentiveSetting.INSTANCE.getValue().incentivePopupMaxShowTimes;
        Double count = SettingsHolder.incentivePopupShowCount.get();
        // The stored count is a Double, and a missing value counts as zero. With a cap of 3,
        // counts 0 to 2 allow the popup and a count of 3 blocks it.
        int showCount = count != null ? (int) count.doubleValue() : 0;
        return showCount < maxTimes;
    }

    @Override
    public final void startListening() {
        // The null check stops a second call from subscribing another handler. stopListening
        // unsubscribes the handler and clears the field, so a later call can subscribe again.
        if (emailNotifListener == null && isEligible()) {
            VoucherResultHandler handler = new VoucherResultHandler();
            emailNotifListener = handler;
            EventCenter.subscribe("email_notif_activated", handler);
        }
    }

    @Override
    public final void stopListening() {
        VoucherResultHandler handler = emailNotifListener;
        if (handler != null) {
            EventCenter.unsubscribe("email_notif_activated", handler);
            emailNotifListener = null;
        }
    }

    @Override
    public final boolean isEligible() {
        // Both conditions must hold: the base controller's eligibility check and the show-count
        // cap.
        return super.isEligible() && isIncentivePopupAvailable();
    }

    @Override
    public final void refresh() {
        if (isEligible()) {
            requestEmailCampaign(true);
        }
    }

    @Override
    public final boolean shouldShow(BannerContext context) {
        // enabledLazy comes from the base controller and gates both placements.
        if (!enabledLazy.getValue()) {
            return false;
        }
        // Returns null when the cache is empty or belongs to another user, which hides the offer
        // everywhere.
        CheckEmailNotificationEligibilityResult.Data eligibility = EligibilityCache.getValidEligibility();
        if (eligibility != null) {
            int code = eligibility.eligibility;
            // Only codes 1, 2, 4 and 5 can show the offer, and only while the show cap has not
            // been reached.
            if ((code == 2 || code == 1 || code == 5 || code == 4) && isIncentivePopupAvailable()) {
                switch (context) {
                    case LIVE_RECHARGE_PANEL_FOOTER: {
                        CheckEmailNotificationEligibilityResult.Data data =
                                EligibilityCache.getValidEligibility();
                        boolean inTest = false;
                        if (data != null) {
                            int dataCode = data.eligibility;
                            // Because && binds tighter than ||, codes 1 and 2 qualify for any test
                            // group. Codes 4 and 5 qualify only in the RECHARGE_PANEL group.
                            if (dataCode == 1 || dataCode == 2 || (dataCode == 4 || dataCode == 5)
                                    && (int) data.registrationAbTestGroup
                                            == AbTestGroup.RECHARGE_PANEL.getGroup()) {
                                inTest = true;
                            }
                        }
                        StateHolder<CountdownState> countdownState = FirstRechargeCountdown.countdownState;
                        // The footer also needs RechargeFooterGate not to be blocking it.
                        if (!RechargeFooterGate.isBlocked()
                                && inTest) {
                            return true;
                        }
                        return false;
                    }
                    case LIVE_AFTER_RECHARGE_POPUP: {
                        CheckEmailNotificationEligibilityResult.Data data =
                                EligibilityCache.getValidEligibility();
                        boolean result = false;
                        if (data != null) {
                            int dataCode = data.eligibility;
                            // The popup needs code 4 or 5 in the AFTER_RECHARGE group. Codes 1 and
                            // 2 never show it.
                            if ((dataCode == 4 || dataCode == 5)
                                    && (int) data.registrationAbTestGroup
                                            == AbTestGroup.AFTER_RECHARGE.getGroup()) {
                                result = true;
                            }
                        }
                        long cooldownSecs = LiveEmailIncentiveSetting.INSTANCE.getValue().cooldownSeconds;
                        Double lastShown =
                                SettingsHolder.lastIncentivePopupSeconds.get();
                        int lastShownSecs = lastShown != null ? (int) lastShown.doubleValue() : 0;
                        long elapsed = TimeUtils.nowSeconds() - lastShownSecs;
                        // The last-shown time defaults to 0, so a first show clears the cooldown.
                        // With a 3600-second cooldown, a popup shown 3600 seconds ago is still
                        // blocked, while one shown 3601 seconds ago is allowed.
                        if (!result || elapsed <= cooldownSecs) {
                            return false;
                        }
                        return true;
                    }
                    // Any other BannerContext value throws NoWhenBranchException.
                    default:
                        throw new NoWhenBranchException();
                }
            }
        }
        return false;
    }
}
