/*
 * Supplies the promote-page option for the messaging settings menu. It is enabled only in business
 * inbox mode when the helper's entranceIconRes is 1. Clicking opens the promote URL and saves the
 * shown state as true, while onShow saves it as false.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS541S0100000_14

class PromoteOption(
    argument: AwS541S0100000_14
) : InboxEntryProvider {
    /**
     * Evaluated once at construction. argument.l0 must be an InboxPageHelper or the cast throws,
     * and a null entranceIconRes leaves the option disabled.
     */
    private val enabled: Boolean = FrequencyControlQuery.getCurrentInboxMode() == InboxType.BUSINESS_INBOX && (argument.l0 as InboxPageHelper).entranceIconRes == 1;

    private val eventName: String = "click_option_promote_page";

    private val iconRes: Int = R.raw.icon_fire_3;

    private val titleRes: Int = R.string.qis;

    override fun getBadgeCount(): Int? {
        return this.iconRes;
    }

    override fun getListener(source: String): StreakReminderListener {
        return FrequencyControlQuery.queryListener(source);
    }

    override fun getSubtitle(): String {
        return "promote_option";
    }

    override fun getTitle(): String {
        return this.eventName;
    }

    override fun getTitleRes(): Int {
        return this.titleRes;
    }

    override fun isEnabled(): Boolean {
        return this.enabled;
    }

    override fun isVisible(): Boolean {
        return false;
    }

    override fun onClick(context: Context) {
        PromoteEntranceUtils.openPromoteUrl(context, "click_messaging_settings_option");
        PromoteEntranceUtils.saveShownState("click_messaging_settings_option", true);
    }

    override fun onShow() {
        PromoteEntranceUtils.saveShownState("click_messaging_settings_option", false);
    }
}
