/*
 * Caches the SmartImageView found under R.id.adj in an item layout, so ImageAdapter can load
 * images into it without repeated view lookups.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ImageViewHolder3 extends RecyclerView.ViewHolder {
   public final SmartImageView image;

   public ImageViewHolder3(View view) {
      super(view);
      View imageView = view.findViewById(R.id.adj);
      image = (SmartImageView) imageView;
   }
}
