/*
 * Wraps a layout whose root is itself a single text view, so getRoot returns that same text view.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;

public final class SingleTextViewBinding implements RootViewProvider {
   public final TuxTextView rootView;

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   public SingleTextViewBinding(TuxTextView rootView) {
      this.rootView = rootView;
   }
}
