/*
 * Reacts to app bar offsets by fading out the inset view across a scroll range. Past the end of
 * that range it switches the header's nav background color and the footer's visibility. The range
 * comes from the heights of the top, inset and header views, read from the assem's lazy values on
 * each call.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common.ChatDetailLogicAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class ChatDetailScrollHandler implements ChatDetailScrollCallback {
   public final ChatDetailLogicAssem assem;

   @Override
   public final void onOffsetChanged(int offset) {
      // Fading starts only once the scroll has passed the full height of the top view.
      int fadeStart = ((View)this.assem.topViewLazy.getValue()).getHeight();
      // fadeEnd = top + inset - header + 12dp; e.g. top 100, inset 200, header 56 and 36px for
      // 12dp gives 280.
      int fadeEnd = ((View)this.assem.topViewLazy.getValue()).getHeight() + ((View)this.assem.insetViewLazy.getValue()).getHeight() - ((View)this.assem.headerViewLazy.getValue()).getHeight() + DimensionUtils2.toIntPx(DpConverter2.dpToPx(12));
      int absOffset = Math.abs(offset);
      // Progress is clamped to 0..1; with fadeStart 100 and fadeEnd 280, an offset of -190 gives
      // (190-100)/180 = 0.5, so the inset alpha is 0.5.
      float progress = Math.min((float)Math.max(absOffset - fadeStart, 0) / (float)(fadeEnd - fadeStart), 1.0F);
      ViewUtils5.setAlpha((FrameLayout)this.assem.insetViewLazy.getValue(), 1.0F - progress);
      Context context;
      Integer color;
      // At or past fadeEnd the header takes the configured nav background attribute and the footer
      // is shown; before that another attribute is used and the footer is hidden.
      if (absOffset >= fadeEnd) {
         context = this.assem.getHostContext();
         // Without a host context the color change is skipped, but the footer alpha below is still
         // applied.
         if (context != null) {
            color = ThemeAttrResolver2.resolveColor(ChatDetailUIConfigProvider.getChatDetailUIConfig().navBackgroundAttr, context);
            // A theme attribute that does not resolve yields null and leaves the background
            // unchanged.
            if (color != null) {
               ChatDetailLogicAssem assem = this.assem;
               int colorValue = color;
               ((TuxNavBar)assem.headerViewLazy.getValue()).setNavBackground(colorValue);
            }
         }

         ViewUtils5.setAlphaWithVisibility((LinearLayout)this.assem.footerViewLazy.getValue(), 1.0F);
      } else {
         context = this.assem.getHostContext();
         if (context != null) {
            color = ThemeAttrResolver2.resolveColor(R.attr.tu, context);
            if (color != null) {
               ChatDetailLogicAssem assem = this.assem;
               int colorValue = color;
               ((TuxNavBar)assem.headerViewLazy.getValue()).setNavBackground(colorValue);
            }
         }

         ViewUtils5.setAlphaWithVisibility((LinearLayout)this.assem.footerViewLazy.getValue(), 0.0F);
      }

   }

   public ChatDetailScrollHandler(ChatDetailLogicAssem assem) {
      this.assem = assem;
   }
}
