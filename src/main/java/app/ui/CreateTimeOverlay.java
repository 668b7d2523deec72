/*
 * Builds a create-time label for a card: inflates a layout, strips its top padding, attaches it to
 * the holder inside params.container when both exist, then fills the time text view from the
 * card's Aweme.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

public final class CreateTimeOverlay {
   public CreateTimeOverlay(CardParams params) {
      View view = ViewUtils5.inflate(R.layout.df3, ViewUtils5.inflaterFrom(params.context), null);
      ViewExtensionsKt2.setPaddingTop(0, view);
      View container = params.container;
      if (container != null) {
         ViewGroup holder = (ViewGroup)container.findViewById(R.id.j3w);
         if (holder != null) {
            holder.addView(view);
         }
      }

      TuxTextView timeView = (TuxTextView)view.findViewById(R.id.qx4);
      if (timeView != null) {
         ViewUtils5.setViewVisibility(timeView, 0);
         Aweme aweme = params.aweme;
         // A missing Aweme or a null create time falls through to 0 rather than throwing.
         Long createTime = null;
         if (aweme != null) {
            createTime = aweme.getCreateTime();
         }

         // Create time is in seconds; the formatter expects milliseconds
         timeView.setText(RelativeTime.formatFuture(createTime != null ? createTime.longValue() * 1000L : 0L));
         // 8388611 is Android's Gravity.START, so the text aligns to the start edge in both
         // left-to-right and right-to-left layouts.
         timeView.setGravity(8388611);
      }

   }
}
