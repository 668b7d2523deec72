/*
 * Creates the lazy live item view holder for the alternate drawer adapter. It inflates the same
 * live item layout as the standard factory, takes an optional event subject from payload slot 4
 * and passes it, with the parent and the provider's config, to DrawerLiveItemLazyViewHolder, which
 * receives no AtomicBoolean.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DrawerLiveItemLazyFactory implements ViewHolderFactory {
   public final AlternateDrawerAdapterProvider adapterProvider;

   @Override
   public final BaseFeedViewHolder createViewHolder(ViewGroup container, Object[] payloads) {
      View view = LayoutInflaterHelper.inflate(LayoutInflaterHelper.from(container.getContext()), R.layout.hp8, container, false);
      FeedEventSubject subject;
      // Payloads of length 4 or less have no slot 4, so the subject is null; a value there that is
      // not a FeedEventSubject is also treated as null.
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

      boolean hasAtomicFlag;
      if (ArrayHelper.safeGet(6, payloads) instanceof AtomicBoolean) {
         hasAtomicFlag = true;
      } else {
         hasAtomicFlag = false;
      }

      return new DrawerLiveItemLazyViewHolder(container, view, subject, this.adapterProvider.config);
   }

   public DrawerLiveItemLazyFactory(AlternateDrawerAdapterProvider adapterProvider) {
      this.adapterProvider = adapterProvider;
   }
}
