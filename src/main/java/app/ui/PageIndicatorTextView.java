/*
 * Shows the current page of a ViewPager as one-based "current/total" text in a themed color.
 * setViewPager attaches a shared listener to the pager and fires it once for the current item, so
 * the indicator reflects the pager right away. updatePageText posts the text change to the main
 * thread.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageIndicatorTextView extends TuxTextView {
   public ViewPager viewPager;
   public final PageSelectionListener pageChangeListener;

   public PageIndicatorTextView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.pageChangeListener = new PageSelectionListener(this, 4);
      this.setTextColor(ThemeUtils.getAttrColor(R.attr.e6, this.getContext()));
      this.setTuxFont(33);
   }

   public final void updatePageText(int position, int pageCount) {
      // Posting with zero delay lets callers on any thread update the text. For example, position
      // 2 with 5 pages shows "3/5".
      ThreadDispatchHelper.runOnMainDelayed(0L, new Function0<Unit>() {
         @Override
         public Unit invoke() {
            // shows "current/total" with a one-based current page
            PageIndicatorTextView.this.setText(ViewUtils.formatLocalized(Locale.getDefault(), "%s/%s", Arrays.copyOf(new Object[]{position + 1, pageCount}, 2)));
            return Unit.INSTANCE;
         }
      });
   }

   public final void setViewPager(ViewPager pager) {
      // A null pager, or one with no adapter, is ignored and the earlier pager stays set.
      if (pager != null && pager.getAdapter() != null) {
         this.viewPager = pager;
         // Removing before adding keeps the listener from being registered twice when the same
         // pager is set again.
         pager.removeOnPageChangeListener(this.pageChangeListener);
         ViewPager current = this.viewPager;
         if (current != null) {
            current.addOnPageChangeListener(this.pageChangeListener);
         }

         PageSelectionListener listener = this.pageChangeListener;
         current = this.viewPager;
         int currentItem;
         if (current != null) {
            currentItem = current.getCurrentItem();
         } else {
            currentItem = 0;
         }

         listener.onPageSelected(currentItem);
      }

   }
}
