/*
 * A clickable text span that sends two analytics events when tapped and then opens a route URL.
 * The URL is read from settings, and a built-in default is used as a fallback. The link is drawn
 * without an underline.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.router.SmartRouter;

import kotlin.Pair;

public final class AgeRestrictionLinkSpan extends ClickableSpan {
   @Override
   public final void onClick(View widget) {
      ServiceLocator locator = ServiceLocator.instance;
      locator.getAnalytics();
      JsonEventSender.trackEventAll("inbox_banner_interaction_UAS_UAM", MapsKt.mapOf(new Pair[]{new Pair<>("interaction", "Review and appeal"), new Pair<>("variant", "16")}));
      locator.getAnalytics();
      JsonEventSender.trackEventAll("pns_age_down_interaction", MapsKt.mapOf(new Pair[]{new Pair<>("enter_from", "inbox"), new Pair<>("variant", "16"), new Pair<>("action", "click_review")}));
      Context context = widget.getContext();
      String url = "aweme://roma_redirect/?spark_page=uas-age-home&enter_from=DM";

      // If reading the setting throws, the exception is swallowed, so the click still opens the
      // default URL assigned above.
      try {
         SettingsManager.getInstance();
         url = SettingsManager.getStringValue("disable_dm_by_age_restriction_link",
                 "aweme://roma_redirect/?spark_page=uas-age-home&enter_from=DM");
      } catch (Exception e) {
      }

      // The route is built with the clicked view's context, so it opens from whatever screen hosts
      // the span.
      SmartRouter.buildRoute(context, url).open();
   }

   @Override
   public final void updateDrawState(TextPaint ds) {
      // Calls super first so the span keeps its link colour, then turns off only the underline.
      super.updateDrawState(ds);
      ds.setUnderlineText(false);
   }
}
