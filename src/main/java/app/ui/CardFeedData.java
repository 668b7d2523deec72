/*
 * Extends ImageListHolder with a carousel flag, an image size, an image count and the mixed
 * picture items of a card.
 */
package app.ui;

import android.util.Size;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixPicItem;

import java.util.List;

public interface CardFeedData extends ImageListHolder {
   boolean isCarousel();

   Size getImageSize();

   List<TakoMixPicItem> getPicItems();

   int getImageCount();
}
