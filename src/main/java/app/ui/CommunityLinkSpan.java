/*
 * Clickable text span that logs a community-link click and then opens a guidelines page through
 * the //webview route. onClick reads use_scenario and search_id from the section's metadata, logs
 * them with a fixed search type, then builds the page address with a lang parameter and opens the
 * route titled from a string resource. updateDrawState colors the link from a theme attribute and
 * drops the underline.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageNilText;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixFloatingLayerAssem;
import com.ss.android.ugc.aweme.locale.LocalServiceImpl;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class CommunityLinkSpan extends ClickableSpan {
   public final MixSection section;
   public final MixFloatingLayerAssem assem;
   public final MixPageNilText text;

   public CommunityLinkSpan(MixSection section, MixFloatingLayerAssem assem, MixPageNilText text) {
      super();
      this.section = section;
      this.assem = assem;
      this.text = text;
   }

   @Override
   public final void onClick(View view) {
      ParamsBuilder params = new ParamsBuilder();
      // section must be a NilResultSection, or this cast throws ClassCastException before anything
      // is logged.
      JsonObject metaData = ((NilResultSection)section).metaData;
      Unit unit = null;
      // Null metadata gives null for the key instead of a lookup.
      params.putSanitized("use_scenario", metaData != null ? JsonHelper.getString(metaData, "use_scenario") : null);
      JsonObject searchMetaData = ((NilResultSection)section).metaData;
      params.putSanitized("search_id", searchMetaData != null ? JsonHelper.getString(searchMetaData, "search_id") : null);
      params.putSanitized("search_type", "shop_search");
      MixEventLogger.logEvent("tns_click_community_link", params.params);
      MixFloatingLayerAssem floatingAssem = assem;
      MixPageNilText nilText = text;
      try {
         Context context = LynxViewExtKt.getHostContext(floatingAssem);
         // With no host context nothing opens and unit stays null, so null is what gets wrapped.
         if (context != null) {
            // An empty url on the text falls back to the built-in guidelines page.
            String url = StringParser.isNotEmpty(nilText.url) ? nilText.url : "https://www.video-app.example/community-guidelines";
            UrlBuilder5 urlBuilder = new UrlBuilder5(url);
            urlBuilder.appendParam("lang", LocalServiceImpl.getInstance().getLanguage(context));
            SmartRoute route = SmartRouter.buildRoute(context, "//webview");
            route.withParam("url", urlBuilder.build());
            route.withParam("title", context.getString(R.string.fc8));
            route.open();
            unit = Unit.INSTANCE;
         }

         ResultWrapper.wrap(unit);
      } catch (Throwable e) {
         // Any throwable from context lookup or routing is caught here and wrapped as a failure,
         // so it never leaves the click handler.
         ResultWrapper.wrap(new ResultFailure(e));
      }
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      Context context = assem.getContext();
      Integer color;
      int colorValue;
      // Color falls back to 0, transparent in ARGB, when there is no context or the attribute does
      // not resolve.
      if (context != null && (color = ThemeAttrResolver2.resolveInt(R.attr.zd, context)) != null) {
         colorValue = color;
      } else {
         colorValue = 0;
      }

      paint.setColor(colorValue);
      // super is not called, so ClickableSpan's default underline is not applied.
      paint.setUnderlineText(false);
   }
}
