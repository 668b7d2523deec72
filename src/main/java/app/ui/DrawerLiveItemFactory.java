/*
 * Creates the live item view holder for the standard drawer adapter. It inflates the live item
 * layout into the parent without attaching it, pulls an optional event subject and an optional
 * AtomicBoolean out of the positional payload array, and passes both with the provider's config to
 * DrawerLiveItemViewHolder.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DrawerLiveItemFactory implements ViewHolderFactory {
   public final DrawerAdapterProvider adapterProvider;

   @Override
   public final BaseFeedViewHolder createViewHolder(ViewGroup container, Object[] payloads) {
      View view = LayoutInflaterHelper.inflate(LayoutInflaterHelper.from(container.getContext()), R.layout.hp8, container, false);
      FeedEventSubject subject;
      // An array of length 4 or less has no index 4, so the subject stays null instead of
      // throwing.
      if (payloads.length <= 4) {
         subject = null;
      } else {
         Object item = payloads[4];
         if (item instanceof FeedEventSubject) {
            subject = (FeedEventSubject)item;
         } else {
            subject = null;
         }
      }

      // Slot 6 is read through ArrayHelper.safeGet; any value that is not an AtomicBoolean gives a
      // null flag.
      Object flagItem = ArrayHelper.safeGet(6, payloads);
      AtomicBoolean flag;
      if (flagItem instanceof AtomicBoolean) {
         flag = (AtomicBoolean)flagItem;
      } else {
         flag = null;
      }

      return new DrawerLiveItemViewHolder(container, view, subject, flag, this.adapterProvider.config);
   }

   public DrawerLiveItemFactory(DrawerAdapterProvider adapterProvider) {
      this.adapterProvider = adapterProvider;
   }
}
