/*
 * Inbox option entry for chat intro. It supplies fixed event keys, a title string resource and a
 * raw icon resource, and it is always visible. isEnabled requires pro creator mode and a cached
 * business tools list containing an enabled chat intro item. onClick opens the configured chat
 * intro route and, when a frequency-control listener exists for this option, reports a show with
 * the current time.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.BusinessToolsItem;
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ChatIntroOption implements InboxEntryProvider {
  @Override
  public String getSubtitle() {
    return "chat_intro_option";
  }

  @Override
  public int getTitleRes() {
    return R.string.eq9;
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
    return "click_option_chat_intro";
  }

  @Override
  public boolean isVisible() {
    return true;
  }

  @Override
  public boolean isEnabled() {
    if (!BusinessMode.INSTANCE.isProCreatorMode()) {
      return false;
    }
    IMContactApi.Companion.getClass();
    // Reads the cached business tools items, passing the cache type's own stale-value setting as
    // an argument.
    List<BusinessToolsItem> list = (List) IMServiceLocator.getInstance().getCommentToDmProvider().getCachedValue(CommentToDmType.BUSINESS_TOOLS_ITEMS, null, null, CommentToDmType.BUSINESS_TOOLS_ITEMS.getAllowUsingLocalStaleValue(), true);
    if (list != null && !list.isEmpty()) {
      // Returns true at the first item whose type is chat intro and whose status is enabled. Items
      // with a null type or status are skipped, and a null or empty list gives false.
      for (BusinessToolsItem router : list) {
        Integer businessToolType = router.businessToolType;
        if (businessToolType != null && businessToolType.intValue() == BusinessToolType.CHAT_INTRO.getValue()) {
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
    String url = MessagingToolsConfig.INSTANCE.chatIntro;
    // An empty configured URL makes the click do nothing: no route is opened and nothing is
    // reported.
    if (url.length() == 0) {
      return;
    }
    SmartRouter.buildRoute(context, url).open();
    StreakReminderListener listener = FrequencyControlQuery.getListener("chat_intro_option");
    if (listener != null) {
      String uid = CurrentUserHelperKt.getCurrentUid();
      IMHostApi host = PluggableExtentionKt.pluggableSpiForReal(IMHostApi.class);
      // Each timestamp uses the host's server time when the host API is available, otherwise the
      // device clock. The two values are fetched separately and passed as the first two report
      // arguments.
      long serverTime = (host == null) ? System.currentTimeMillis() : host.getServerTime();
      IMHostApi host2 = PluggableExtentionKt.pluggableSpiForReal(IMHostApi.class);
      long serverTime2 = (host2 == null) ? System.currentTimeMillis() : host2.getServerTime();
      listener.reportShow(serverTime, serverTime2, uid);
    }
  }
}
