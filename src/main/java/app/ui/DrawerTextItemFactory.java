/*
 * Creates the text item view holder for the standard drawer adapter. It inflates the text item
 * layout without attaching it, then reads three optional values by position from the payload
 * array: a String from slot 0 and event subjects from slots 1 and 4. Each missing slot or
 * wrong-typed value becomes null rather than an error, and the results go with the parent and the
 * provider's config to DrawerTextItemViewHolder.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class DrawerTextItemFactory implements ViewHolderFactory {
   public final DrawerAdapterProvider adapterProvider;

   @Override
   public final BaseFeedViewHolder createViewHolder(ViewGroup group, Object[] payloads) {
      View view = LayoutInflaterHelper.inflate(LayoutInflaterHelper.from(group.getContext()), R.layout.gp5, group, false);
      Object candidate = null;
      String text;
      FeedEventSubject firstSubject;
      FeedEventSubject secondSubject;
      // An empty payload array gives a null text.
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

      Object item;
      // Slot 1 exists only when there are at least two entries.
      if (payloads.length <= 1) {
         firstSubject = null;
      } else {
         item = payloads[1];
         if (item instanceof FeedEventSubject) {
            if (item instanceof FeedEventSubject) {
               firstSubject = (FeedEventSubject)item;
            } else {
               firstSubject = null;
            }
         } else {
            firstSubject = null;
         }
      }

      // Slot 4 needs at least five entries; for example a three-entry array leaves the second
      // subject null.
      if (payloads.length <= 4) {
         secondSubject = null;
      } else {
         item = payloads[4];
         if (item instanceof FeedEventSubject) {
            if (item instanceof FeedEventSubject) {
               candidate = item;
            }

            secondSubject = (FeedEventSubject)candidate;
         } else {
            secondSubject = null;
         }
      }

      return new DrawerTextItemViewHolder(view, text, firstSubject, secondSubject, group, this.adapterProvider.config);
   }

   public DrawerTextItemFactory(DrawerAdapterProvider adapterProvider) {
      this.adapterProvider = adapterProvider;
   }
}
