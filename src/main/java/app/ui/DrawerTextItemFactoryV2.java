/*
 * Creates the V2 text item view holder for the alternate drawer adapter, using the same text item
 * layout as the standard factory. From the payload array it takes a String at slot 0 and event
 * subjects at slots 1 and 4, turning any missing slot or wrong-typed value into null, and passes
 * them with the parent and the provider's config to DrawerTextItemV2ViewHolder.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class DrawerTextItemFactoryV2 implements ViewHolderFactory {
   public final AlternateDrawerAdapterProvider adapterProvider;

   @Override
   public final BaseFeedViewHolder createViewHolder(ViewGroup container, Object[] payloads) {
      View view = LayoutInflaterHelper.inflate(LayoutInflaterHelper.from(container.getContext()), R.layout.gp5, container, false);
      Object candidate = null;
      String text;
      FeedEventSubject firstSubject;
      FeedEventSubject secondSubject;
      // An empty payload array gives a null text; a non-String first entry does too.
      if (payloads.length == 0) {
         text = null;
      } else {
         Object first = payloads[0];
         if (first instanceof String) {
            text = (String)first;
         } else {
            text = null;
         }
      }

      Object second;
      // Slot 1 exists only when there are at least two entries.
      if (payloads.length <= 1) {
         firstSubject = null;
      } else {
         second = payloads[1];
         if (second instanceof FeedEventSubject) {
            if (second instanceof FeedEventSubject) {
               firstSubject = (FeedEventSubject)second;
            } else {
               firstSubject = null;
            }
         } else {
            firstSubject = null;
         }
      }

      // Slot 4 needs at least five entries; for example a four-entry array leaves the second
      // subject null.
      if (payloads.length <= 4) {
         secondSubject = null;
      } else {
         Object fifth = payloads[4];
         if (fifth instanceof FeedEventSubject) {
            if (fifth instanceof FeedEventSubject) {
               candidate = fifth;
            }

            secondSubject = (FeedEventSubject)candidate;
         } else {
            secondSubject = null;
         }
      }

      return new DrawerTextItemV2ViewHolder(view, text, firstSubject, secondSubject, container, this.adapterProvider.config);
   }

   public DrawerTextItemFactoryV2(AlternateDrawerAdapterProvider adapterProvider) {
      this.adapterProvider = adapterProvider;
   }
}
