/*
 * Inbox option entry linking to the message center for inbox-eligible users who are in business
 * inbox mode or pro creator mode. Availability, title, icon and event name are fixed when the item
 * is constructed, and isEnabled only returns the stored flag. A click opens the configured message
 * center URL through the router with no further checks.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;
import com.ss.android.ugc.aweme.im.common.setting.MessagingToolsOptionURL;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 消息中心条目: 配置驱动, 点击后跳转配置的消息中心URL.
 */
public final class MessageCenterOptionItem implements InboxEntryProvider {

    public final int titleRes = R.string.qhj;
    public final int iconRes = R.raw.icon_gear;
    public final String clickEventName = "click_option_message_center";
    /**
     * Eligibility is checked first, so the mode lookups run only for eligible users; an ineligible
     * user is not offered this entry in any mode.
     */
    public final boolean isAvailable = BusinessChatServices.getService(IIMBusinessChatService.Companion).getPermissionChecker().isInboxEligible(CurrentUserHolder.getCurrentUser())
            && (InboxOptions.getCurrentInboxMode() == InboxType.BUSINESS_INBOX || BusinessMode.INSTANCE.isProCreatorMode());

    @Override
    public String getOptionName() {
        return "message_center_option";
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public FrequencyControlQuery getFrequencyQuery(String key) {
        return InboxOptions.createQuery(key);
    }

    @Override
    public boolean isEnabled() {
        return isAvailable;
    }

    @Override
    public Integer getIconRes() {
        return iconRes;
    }

    @Override
    public void onClick(Context context) {
        SmartRouter.buildRoute(context, ((MessagingToolsOptionURL) MessagingToolsConfig.optionUrl.getValue()).messageCenterUrl).open();
    }

    @Override
    public void onShow() {
    }

    @Override
    public String getClickEventName() {
        return clickEventName;
    }

    @Override
    public boolean showBadge() {
        return false;
    }

}
