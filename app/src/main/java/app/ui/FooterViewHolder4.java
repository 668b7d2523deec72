/*
 * Exposes an inflated footer FrameLayout as the root view, so the footer can sit inside a
 * BindingViewHolder.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

public final class FooterViewHolder4 implements RootViewProvider {
   public final FrameLayout root;

   public FooterViewHolder4(FrameLayout root) {
      this.root = root;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
