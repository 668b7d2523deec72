/*
 * Shows an error state with a retry text, inflating its layout into itself and keeping the
 * children in an ErrorRetryViewBinding. Each measure pass places the content and the retry text
 * vertically as fractions of the measured height, and setRetryAction attaches the caller's click
 * action to the retry text.
 */
package app.ui;

import app.lambda.MergedClickListener;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorRetryView extends FrameLayout {
   public final ErrorRetryViewBinding binding;

   public ErrorRetryView(Context context) {
      super(context, null, 0);
      View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.acl, this, false);
      addView(view);
      // missingId is advanced before each lookup, so the exception below names the first required
      // child that was not found.
      int missingId = R.id.ca8;
      TextView retryText = (TextView) ViewFinder.find(R.id.ca8, view);
      if (retryText != null) {
         missingId = R.id.myh;
         LinearLayout contentLayout = (LinearLayout) ViewFinder.find(R.id.myh, view);
         if (contentLayout != null) {
            this.binding = new ErrorRetryViewBinding((FrameLayout) view, retryText, contentLayout);
            return;
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Example: at a measured height of 1000, and if dpToPx(114) returns 342, the content moves
      // 58 down; the retry offset is 700 plus dpToPx(42).
      int contentOffset = (int)(this.getMeasuredHeight() * 0.4 - DimenUtils2.dpToPx(114));
      int retryOffset = (int)(this.getMeasuredHeight() * 0.7 + DimenUtils2.dpToPx(42));
      // Translation is only touched when its whole-pixel value changes, which avoids redundant
      // work across repeated measure passes.
      if((int)this.binding.contentLayout.getTranslationY() != contentOffset) {
         ViewUtils5.setTranslationY(this.binding.contentLayout, contentOffset);
      }

      if((int)this.binding.retryText.getTranslationY() != retryOffset) {
         ViewUtils5.applyTranslationY(retryOffset, this.binding.retryText);
      }

   }

   public final void setRetryAction(Function1<? super View, Unit> action) {
      TextView retryText = this.binding.retryText;
      ViewUtils5.setClickListener(new MergedClickListener(retryText, action, 16), retryText);
   }
}
