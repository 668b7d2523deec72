/*
 * Holds the views of an image-and-text layout: a constraint-layout root, a title text view, a
 * subtitle text view and an image view. getRoot returns the root, so callers can use this binding
 * through the RootViewProvider type.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

public final class ImageAndTextBinding implements RootViewProvider {
   public final ConstraintLayout rootView;
   public final TuxTextView titleView;
   public final TuxTextView subtitleView;
   public final SmartImageView imageView;

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   public ImageAndTextBinding(ConstraintLayout rootView, TuxTextView titleView, TuxTextView subtitleView, SmartImageView imageView) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.imageView = imageView;
   }
}
