/*
 * RecyclerView holder for a card with a cover image, a title and a subtitle inside a container,
 * all found by id once in the constructor.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ImageCardViewHolder extends RecyclerView.ViewHolder {
  public final TuxTextView subtitleText;
  public final TuxTextView titleText;
  public final SmartImageView coverImage;
  public final FrameLayout cardContainer;

  /**
   * Must be called separately to give the container a background built from a theme color
   * attribute. The constructor does not set it.
   */
  public final void applyCardBackground() {
    Context context = itemView.getContext();
    // Returns without any change if either the context or the container is null.
    if (context != null) {
      FrameLayout container = cardContainer;
      if (container != null) {
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.colorAttr = R.attr.br;
        container.setBackground(builder.build(context));
      }
    }
  }

  public ImageCardViewHolder(View view) {
    super(view);
    coverImage = view.findViewById(R.id.uqd);
    titleText = view.findViewById(R.id.yav);
    cardContainer = view.findViewById(R.id.hsh);
    subtitleText = view.findViewById(R.id.yxe);
  }
}
