/*
 * Clickable text span that, when tapped, opens a configured template URL tagged with an entrance
 * query parameter through the action handler service, then sends a click event.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSubscriptionAnchorUrlSetting;
import com.bytedance.mt.protector.impl.UriProtector;

public final class BoardReportClickableSpan extends ClickableSpan {
   public final Context context;

   public BoardReportClickableSpan(Context context) {
      super();
      this.context = context;
   }

   /**
    * Left empty so the span keeps the text's existing paint instead of the default link color and
    * underline.
    */
   @Override
   public final void updateDrawState(TextPaint ds) {
   }

   @Override
   public final void onClick(View widget) {
      IActionHandlerService actionHandler = (IActionHandlerService)ServiceLocator26.getService(IActionHandlerService.class);
      Context targetContext = this.context;
      Uri template = UriProtector.parse(LiveSubscriptionAnchorUrlSetting.boardTemplateSuggest());
      // The template URL gains show_entrance=live_take_page in its query before being handed to
      // the action handler.
      String url = template.buildUpon().appendQueryParameter("show_entrance", "live_take_page").build().toString();
      actionHandler.handle(targetContext, url);
      EventBuilder2 event = LiveEventFactory.createEvent("livesdk_board_report_btn_click");
      event.put("live_take_page", "board_entrance");
      event.send();
   }
}
