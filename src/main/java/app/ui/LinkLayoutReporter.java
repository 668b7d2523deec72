/*
 * Sends one layout tracking event describing a link layout: the stage, layout id, elapsed cost and
 * how many users are linked, with blank scene, fail reason, layout key and extra fields. The event
 * is named layout_trigger_anchor when isTrigger is set, else layout_trigger_audience. Only the
 * trigger branch adds a user_type field.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.Iterator;
import java.util.List;

public final class LinkLayoutReporter {
  public static final int ZERO = 0;
  public static void reportLinkLayout(final String stage,
      final long cost,
      final String layoutId,
      final boolean isTrigger) {
    // Linked users are read once up front, and only their count is reported as linked_count.
    List<LinkUser> linkUserList = LiveInteractServices.getMultiHostService().getLinkedUsers();
    // sdk_version is always reported as 1.
    Integer sdkVersion = 1;
    if (isTrigger) {
      LinkLayoutEvent event = AnchorOnlyFeature.INSTANCE_FACTORY.getValue();
      int linkedCount = linkUserList.size();
      //sdk_version
      event.put(sdkVersion, "sdk_version", true);
      //Stage 阶段
      event.put(stage, "stage", true);
      //场景
      event.put("", "scene", true);
      //观众身份：取第一个 isSelf 的匹配用户
      Iterator<MatchUser> iterator = LiveInteractServices.getMultiHostService().getMatchUsers().iterator();
      // Takes the first match user that reports isSelf; if none does, linkId stays null.
      MatchUser selfUser = null;
      while (iterator.hasNext()) {
        MatchUser matchUser = iterator.next();
        if (matchUser.isSelf()) {
          selfUser = matchUser;
          break;
        }
      }
      String linkId = selfUser != null ? selfUser.linkId : null;
      // user_type is 1 when the event reports an anchor, else 2 if the self user's link id is a
      // linked guest on the current link, else 3.
      event.put(event.isAnchor()
              ? 1
              : LinkUserFilters.isGuestLinked(LiveInteractServices.getMultiHostService().getCurrentLink(), linkId) ? 2 : 3,
          "user_type", true);
      //失败原因
      LinkLayoutEvent.putParam(event.params, "fail_reason", "", true);
      //linked_count
      LinkLayoutEvent.putParam(event.params, "linked_count", linkedCount, true);
      //layout_key
      LinkLayoutEvent.putParam(event.params, "layout_key", "", true);
      //layout id
      LinkLayoutEvent.putParam(event.params, "layout_id", layoutId, true);
      //layout_extra
      LinkLayoutEvent.putParam(event.params, "layout_extra", "", true);
      //总耗时
      LinkLayoutEvent.putParam(event.params, "total_duration", cost, true);
      //发送当前埋点
      event.send("layout_trigger_anchor");
    } else {
      // Audience branch: the same fields as the trigger branch except user_type.
      LinkLayoutEvent event = AnchorOnlyFeature.INSTANCE_FACTORY.getValue();
      int linkedCount = linkUserList.size();
      //sdk_version
      event.put(sdkVersion, "sdk_version", true);
      //Stage 阶段
      event.put(stage, "stage", true);
      //场景
      event.put("", "scene", true);
      //失败原因
      LinkLayoutEvent.putParam(event.params, "fail_reason", "", true);
      //linked_count
      LinkLayoutEvent.putParam(event.params, "linked_count", linkedCount, true);
      //layout_key
      LinkLayoutEvent.putParam(event.params, "layout_key", "", true);
      //layout id
      LinkLayoutEvent.putParam(event.params, "layout_id", layoutId, true);
      //layout_extra
      LinkLayoutEvent.putParam(event.params, "layout_extra", "", true);
      //总耗时
      LinkLayoutEvent.putParam(event.params, "total_duration", cost, true);
      //发送当前埋点
      event.send("layout_trigger_audience");
    }
  }
}
