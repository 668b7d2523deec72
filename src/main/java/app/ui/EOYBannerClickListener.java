/*
 * Handles debounced clicks on a campaign banner item. It first tracks an event whose label is
 * matched from the item's grade level. It then opens the item's schema through the action handler
 * service, with the web view host swapped for its popup form and a height parameter derived from
 * the screen height appended.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.chatroom.model.interact.EOYBanner;

import kotlin.text.StringsKt;

public final class EOYBannerClickListener extends ViewClickDebounceListener {
   public final EoyGlobalCampaignAdapter adapter;
   public final EoyBannerGlobalCampaignItem item;

   public EOYBannerClickListener(EoyGlobalCampaignAdapter adapter, EoyBannerGlobalCampaignItem item) {
      super(0);
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void handleClick(View it) {
      EventTracker19 tracker = EventTracker19.INSTANCE;
      EOYBanner.GradeInfo gradeInfo = this.item.gradeInfo;
      // If grade info is missing, the event is tracked with level 0.
      long level = gradeInfo != null ? gradeInfo.level : 0L;
      tracker.track(EoyGlobalCampaignAdapter.matchLabel(level));
      IActionHandlerService service = ServiceLocator26.get(IActionHandlerService.class);
      Context context = DisplayUtils3.getHostContext();
      String schema = this.item.schema;
      // Popup height: 70% of the screen height in dp plus 52
      int height = (int) (DisplayUtils3.px2dp(DisplayUtils3.getScreenHeight()) * 0.7 + 52);
      // StringsKt.replace with ignoreCase false swaps every exact-case occurrence of the web view
      // host. The height is then added after an & separator, so the schema text gets that
      // parameter appended directly.
      service.handle(context,
              StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                      .append(StringsKt.replace(schema, "webcast_webview", "webcast_webview_popup", false))
                      .append("&height=").append(height)));
   }
}
