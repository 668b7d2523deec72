package app.ui;

import android.graphics.Bitmap;

/**
 * Supplies thumbnail bitmaps to track item holders and layer items.
 */
public interface BitmapSource {
   /**
    * Binds the specified holder.
    * @param holder The holder to bind.
    */
   void bindHolder(TrackItemViewHolder holder);
   
   /**
    * Binds the specified LayerItem at the given index.
    * @param item The LayerItem to bind.
    * @param index The index to bind.
    */
   void bindLayer(LayerItem item, int index);
   
   /**
    * Retrieves a cached bitmap.
    * @param frameMs The frame position.
    * @param cacheId The identifier of the cache entry.
    * @return The Bitmap object, or null.
    */
   Bitmap getBitmap(long frameMs, String cacheId);
}
