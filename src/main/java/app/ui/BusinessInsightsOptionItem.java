/*
 * Inbox option entry that opens the business insights page. It is enabled only in business inbox
 * mode, when the permission checker allows insights for the current user and a remote setting
 * turns the entrance on. A click routes to a configured URL with entry-source and click-time
 * parameters appended. It never shows a badge and does nothing when shown.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;
import com.ss.android.ugc.aweme.im.common.setting.MessagingToolsOptionURL;
import com.ss.android.ugc.tiktok.lite.R;

public final class BusinessInsightsOptionItem implements InboxEntryProvider {

    @Override
    public String getOptionName() {
        return "business_insights_option";
    }

    @Override
    public int getTitleRes() {
        return R.string.gaw;
    }

    @Override
    public FrequencyControlQuery getFrequencyQuery(String key) {
        return InboxOptions.createQuery(key);
    }

    @Override
    public boolean isEnabled() {
        // All three must hold and evaluation stops at the first false, so the settings lookup only
        // runs for business inbox users allowed insights; the setting defaults to false when
        // absent.
        return InboxOptions.getCurrentInboxMode() == InboxType.BUSINESS_INBOX
                && BusinessChatServices.getService(IIMBusinessChatService.Companion).getPermissionChecker().isInsightsAllowed(CurrentUserHolder.getCurrentUser())
                && AbSettings.getInstance().getBoolean(0x7C00, "im_business_insights_entrance_enable", false, false);
    }

    @Override
    public Integer getIconRes() {
        return R.raw.icon_line_chart;
    }

    @Override
    public void onClick(Context context) {
        String insightsUrl = ((MessagingToolsOptionURL) MessagingToolsConfig.optionUrl.getValue()).businessInsights;
        // An empty configured URL leaves the entry without a destination, so the click is ignored.
        if (insightsUrl.length() == 0) {
            return;
        }
        // The suffix starts with '&', so the configured URL is expected to carry a query part
        // already; e.g. "...?a=1" becomes
        // "...?a=1&enter_from=professional_inbox&click_entry_time=" followed by the current epoch
        // milliseconds.
        SmartRouter.buildRoute(context, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                .append(insightsUrl)
                .append("&enter_from=professional_inbox&click_entry_time=")
                .append(System.currentTimeMillis())))
                .open();
    }

    @Override
    public void onShow() {
    }

    @Override
    public String getClickEventName() {
        return "click_option_business_insights";
    }

    @Override
    public boolean showBadge() {
        return false;
    }

}
