/*
 * Inbox option entry linking to the FAQ page, enabled for users who are not inbox-eligible but are
 * in pro creator mode or have the inbox toggle on. Availability is computed once when the item is
 * created and isEnabled only returns that stored flag, so later changes to the user's state are
 * not seen by an existing item. A click opens the configured FAQ URL through the router.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;
import com.ss.android.ugc.aweme.im.common.setting.MessagingToolsOptionURL;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 常见问题条目: 配置驱动, 点击后跳转配置的 FAQ URL.
 */
public final class FaqOptionItem implements InboxEntryProvider {

    public final int titleRes = R.string.dy4;
    public final int iconRes = R.raw.icon_qa_ltr;
    public final String clickEventName = "click_option_suggest_question";
    /**
     * The reverse of the eligibility condition MessageCenterOptionItem requires, so for a user in
     * pro creator mode exactly one of the two entries is enabled.
     */
    public final boolean isAvailable = !BusinessChatServices.getService(IIMBusinessChatService.Companion).getPermissionChecker().isInboxEligible(CurrentUserHolder.getCurrentUser())
            && (BusinessMode.INSTANCE.isProCreatorMode() || BusinessChatServices.getService(IIMBusinessChatService.Companion).getInboxToggle().isOn());

    @Override
    public String getOptionName() {
        return "faq_option";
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
        // The URL is opened as configured, with no empty check and no extra parameters.
        SmartRouter.buildRoute(context, ((MessagingToolsOptionURL) MessagingToolsConfig.optionUrl.getValue()).faqUrl).open();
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
