/*
 * Holds an emoji cell whose entire item view is an ImageView, kept typed so binding can set its
 * bitmap directly.
 */
package app.ui;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class EmojiViewHolder2 extends RecyclerView.ViewHolder {
  public final ImageView imageView;

  public EmojiViewHolder2(ImageView itemView) {
    super(itemView);
    imageView = itemView;
  }
}
