/*
 * Binding holder for a POI card view: keeps the root FrameLayout, subtitle text and bottom layout,
 * and exposes the root through RootViewProvider.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;

public final class PoiCardViewBinding implements RootViewProvider {
   public final FrameLayout root;
   public final TuxTextView subtitleText;
   public final FrameLayout bottomLayout;

   public PoiCardViewBinding(FrameLayout root, TuxTextView subtitleText, FrameLayout bottomLayout) {
      this.root = root;
      this.subtitleText = subtitleText;
      this.bottomLayout = bottomLayout;
   }

   /**
    * Returns the stored root frame as is.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
