/*
 * Inbox option entry for the new follower greeting. It supplies fixed event keys, a title string
 * resource and a raw icon resource. isVisible always reports false. isEnabled requires the
 * business inbox mode and a cached business tools list containing an enabled follow-to-DM item.
 * onClick opens the configured follow-to-DM route with entry-source parameters appended.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.BusinessToolsItem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class FollowToDmOption implements InboxEntryProvider {
  @Override
  public String getSubtitle() {
    return "follow_to_dm_option";
  }

  @Override
  public int getTitleRes() {
    return R.string.lii;
  }

  @Override
  public Integer getBadgeCount() {
    // Returns the raw message icon resource id, not a count.
    return R.raw.icon_message_smile;
  }

  @Override
  public StreakReminderListener getReminderListener(String component) {
    return FrequencyControlQuery.getListener(component);
  }

  @Override
  public String getTitle() {
    return "click_option_new_follower_greeting";
  }

  @Override
  public boolean isVisible() {
    return false;
  }

  @Override
  public boolean isEnabled() {
    // Any inbox mode other than the business inbox disables the option before the cache is read.
    if (FrequencyControlQuery.getCurrentInboxMode() != InboxType.BUSINESS_INBOX) {
      return false;
    }
    IMContactApi.Companion.getClass();
    // Reads the cached business tools items, passing the cache type's own stale-value setting as
    // an argument.
    List<BusinessToolsItem> list = (List) IMServiceLocator.getInstance().getCommentToDmProvider().getCachedValue(CommentToDmType.BUSINESS_TOOLS_ITEMS, null, null, CommentToDmType.BUSINESS_TOOLS_ITEMS.getAllowUsingLocalStaleValue(), true);
    if (list != null && !list.isEmpty()) {
      // Returns true at the first item whose type is follow-to-DM and whose status is enabled.
      // Items with a null type or status are skipped, and a null or empty list gives false.
      for (BusinessToolsItem router : list) {
        Integer businessToolType = router.businessToolType;
        if (businessToolType != null && businessToolType.intValue() == BusinessToolType.FOLLOW_TO_DM.getValue()) {
          Integer businessToolStatus = router.businessToolStatus;
          if (businessToolStatus != null && businessToolStatus.intValue() == BusinessToolStatus.ENABLE.getValue()) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public void onShow() {
  }

  @Override
  public void onClick(Context context) {
    String url = MessagingToolsConfig.INSTANCE.followToDm;
    // An empty configured URL makes the click do nothing.
    if (url.length() == 0) {
      return;
    }
    // The enter_from and enter_method parameters are appended with a leading ampersand directly
    // after the configured URL.
    SmartRouter.buildRoute(context, TuxHelperKt.build(TuxHelperKt.newBuilder().append(url).append("&enter_from=click_messaging_settings_option&enter_method=inbox")))
        .open();
  }
}
