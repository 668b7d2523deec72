/*
 * Supplies LoadingLayout's status views as centred text, the loading one with a small spinner, and
 * sizes the layout by state. onStateChanged sets each view's visibility and the dp height that
 * onMeasure forces exactly, then requests a new layout so that height is applied. Only the empty
 * and error texts get click listeners.
 */
package app.ui;

import app.listener.ClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class DefaultLoadingLayout extends LoadingLayout {
   public int layoutHeight;

   public DefaultLoadingLayout(Context context) {
      super(context, (AttributeSet)null, 0);
      // The base constructor's setState(0) does not fire onStateChanged, since the state is
      // already 0; this call hides the status views and sets layoutHeight to 0, replacing the 45
      // just assigned.
      this.layoutHeight = 45;
      this.onStateChanged(0);
   }

   @Override
   public final View createEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
      if (context == null) {
         return null;
      } else {
         AppCompatTextView textView = new AppCompatTextView(context, attrs, defStyleAttr);
         textView.setTextSize(15.0F);
         textView.setTextColor(ThemeUtils.getThemeColor(R.attr.a0z, context));
         textView.setGravity(17);
         textView.setText(R.string.kkg);
         ViewUtils.setOnClickListener(textView, new ClickListener(this, 154));
         return (View)textView;
      }
   }

   @Override
   public final View createErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
      if (context == null) {
         return null;
      } else {
         AppCompatTextView textView = new AppCompatTextView(context, attrs, defStyleAttr);
         textView.setTextSize(15.0F);
         textView.setTextColor(ThemeUtils.getThemeColor(R.attr.a0z, context));
         textView.setGravity(17);
         textView.setText(R.string.kkh);
         ViewUtils.setOnClickListener(textView, new ClickListener(this, 155));
         return (View)textView;
      }
   }

   @Override
   public final View createLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
      if (context == null) {
         return null;
      } else {
         AppCompatTextView textView = new AppCompatTextView(context, attrs, defStyleAttr);
         textView.setTextSize(13.0F);
         textView.setTextColor(ThemeUtils.getThemeColor(R.attr.a0u, context));
         textView.setGravity(17);
         textView.setText(R.string.kki);
         ProgressBar progressBar = new ProgressBar(context, attrs, defStyleAttr);
         progressBar.setId(R.id.n3g);
         progressBar.setIndeterminate(true);
         progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.co3));
         // The spinner is a 15dp square with a 5dp gap to its right before the text.
         int size = (int)DimenUtils.dpToPx(15.0F, context);
         android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(size, size);
         params.setMargins(0, 0, (int)DimenUtils.dpToPx(5.0F, context), 0);
         ViewAttachTracker.attach(progressBar);
         progressBar.setLayoutParams(params);
         LinearLayout container = new LinearLayout(context);
         container.setOrientation(LinearLayout.HORIZONTAL);
         // 17 is Gravity.CENTER, used for the row in the frame and for each text; gravity 16
         // centres spinner and text vertically within the row.
         ViewUtils.applyLayoutParams(container, new LayoutParams(-2, -2, 17));
         container.setGravity(16);
         container.addView((View)progressBar);
         container.addView((View)textView);
         return (View)container;
      }
   }

   // Shows only the view that belongs to the state; any state but OK uses a fixed 45dp height.
   @Override
   public final void onStateChanged(int newState) {
      View custom = this.customView;
      if (custom != null) {
         // Visibility 0 is VISIBLE, 4 INVISIBLE and 8 GONE: the custom child is only made
         // invisible, while status views that do not match the state are taken out of layout.
         ViewUtils.setVisibility(newState == 0 ? 0 : 4, custom);
      }

      ViewUtils.setVisibility(newState == 1 ? 0 : 8, this.loadingView);
      ViewUtils.setVisibility(newState == 2 ? 0 : 8, this.errorView);
      ViewUtils.setVisibility(newState == 3 ? 0 : 8, this.emptyView);
      this.layoutHeight = newState != 0 ? 45 : 0;
      this.requestLayout();
   }

   @Override
   public final void addView(View child, int width, int height) {
      // The base call routes to LoadingLayout.addView, which records a non-status child as
      // customView; if this child became it, its visibility is matched to the current state.
      super.addView(child, width, height);
      View custom = this.customView;
      if (custom == child) {
         ViewUtils.setVisibility(this.state == 0 ? 0 : 4, custom);
      }

   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      Context context = this.getContext();
      // Both sizes are forced EXACTLY: the width keeps the size offered by the parent, and the
      // height is layoutHeight converted from dp, e.g. 45dp in state 1 and 0 in state 0.
      heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)DimenUtils.dpToPx((float)this.layoutHeight, context), MeasureSpec.EXACTLY);
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }
}
