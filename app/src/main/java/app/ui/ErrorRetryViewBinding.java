/*
 * Holds the inflated error-retry layout's root FrameLayout, retry text and content layout, so
 * ErrorRetryView reaches them directly; getRoot returns that same root for RootViewProvider
 * callers.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ErrorRetryViewBinding implements RootViewProvider {
   public final FrameLayout root;
   public final TextView retryText;
   public final LinearLayout contentLayout;

   public ErrorRetryViewBinding(FrameLayout root, TextView retryText, LinearLayout contentLayout) {
      this.root = root;
      this.retryText = retryText;
      this.contentLayout = contentLayout;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
