/*
 * Binds the title and subtitle of the interest-selection header row, and hides each text view when
 * its string is empty. When the layout experiment is on, the views get larger text and
 * horizontally centered gravity, and the title row gets extra padding. When it is off, a shared
 * style helper is applied instead. The small-screen check runs last, so its font and start
 * alignment override whichever branch ran before it.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class InterestHeaderHolder extends BaseViewHolder14 {
   /**
    * View type for header rows; the static block sets it to 0.
    */
   public static final int VIEW_TYPE;

   static {
      VIEW_TYPE = 0;
   }

   public InterestHeaderHolder(View itemView, String label, String subtitle) {
      super(itemView);
      TuxTextView titleView = (TuxTextView) itemView.findViewById(R.id.j60);
      if (TextUtils.isEmpty(label)) {
         // Visibility 8 is View.GONE, so a missing title takes no space in the row.
         ViewUtils5.setVisibility(titleView, 8);
      } else {
         titleView.setText(label);
         if (InterestLayoutExperiment.isEnabled()) {
            // Applies 58 dp, converted to pixels, as the only non-null padding value.
            RtlUtils4.setPaddingRelative(itemView, null, DimensionUtils2.px(DpConverter2.dp(58)), null, null, false, 29);
            titleView.LJJJJ(32.0F);
            titleView.setGravity(1);
         } else {
            TextStyleHelper.apply(titleView);
         }

         // Runs after the experiment branch, so on small screens it replaces the centered gravity
         // set above.
         if (ViewSizeUtils2.isSmallScreen(itemView.getContext())) {
            titleView.setTuxFont(13);
            // 8388611 is Gravity.START, and text alignment 1 makes the text follow gravity, which
            // gives start-aligned text.
            titleView.setGravity(8388611);
            titleView.setTextAlignment(1);
         }
      }

      TuxTextView subtitleView = (TuxTextView) itemView.findViewById(R.id.tu4);
      // A null or empty subtitle hides its view in the same way as the title.
      if (TextUtils.isEmpty(subtitle)) {
         ViewUtils5.setVisibility(subtitleView, 8);
      } else {
         subtitleView.setText(subtitle);
         if (InterestLayoutExperiment.isEnabled()) {
            subtitleView.LJJJJ(14.0F);
            subtitleView.setGravity(1);
         } else {
            TextStyleHelper.apply(subtitleView);
         }

         // The subtitle gets the same small-screen override as the title, but with a different
         // font value.
         if (ViewSizeUtils2.isSmallScreen(itemView.getContext())) {
            subtitleView.setTuxFont(51);
            subtitleView.setGravity(8388611);
            subtitleView.setTextAlignment(1);
         }
      }
   }
}
