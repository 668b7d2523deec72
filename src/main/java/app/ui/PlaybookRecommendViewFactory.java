/*
 * Looks up the recommend view inside a holder's item view and, when the holder's recommendStyle
 * flag is set, picks its background drawable.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class PlaybookRecommendViewFactory extends LambdaBase implements Function0 {
   public final PlaybookPolymerizationHolder holder;
   public final View view;

   public PlaybookRecommendViewFactory(View view, PlaybookPolymerizationHolder holder) {
      super(0);
      this.view = view;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      View recommendView = this.view.findViewById(R.id.vg_recommend);
      if (recommendView != null) {
         if (this.holder.recommendStyle) {
            // f7a is used only when the preview is on top and the context is in dark mode;
            // otherwise f7w is used.
            recommendView.setBackgroundResource(LiveUtilsKt.isPreviewOnTop() && ThemeUtils.isDarkMode(recommendView.getContext()) ? R.drawable.f7a : R.drawable.f7w);
         }

         return recommendView;
      }

      // Returns null when the view has no vg_recommend child, and then no background is set.
      return null;
   }
}
