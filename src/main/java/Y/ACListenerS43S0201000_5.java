/*
 * Routes clicks from five kinds of list rows to callbacks held by each row's owner. The
 * constructor stores an owner, an optional data object, a position and a kind code. onClick
 * switches on kind to one static handler, which casts owner and data to the types that kind
 * expects and passes the stored index on. A listener built with owner or data of the wrong type
 * for its kind throws ClassCastException when clicked, and a kind outside 0 to 4 does nothing.
 */
package Y;

import app.ui.ImageListAdapter3;
import app.ui.ImageStripAdapter;
import app.ui.ImageViewHolder4;
import app.ui.ActionHost;
import app.ui.ItemBindListener;
import app.ui.PromptAdapter;
import app.ui.PromptListener;
import app.ui.PurchaseOptionItem;
import app.ui.SelectableItem;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.feed.prompt.data.PromptStruct;
import com.ss.android.ugc.aweme.notification.creator.widget.SortPopupWindow;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class ACListenerS43S0201000_5 implements View.OnClickListener {
   public int index;
   public Object owner;
   public Object data;
   /**
    * Selects the handler; fixed at construction, while owner, data and index stay public and
    * writable.
    */
   public final int kind;

   public ACListenerS43S0201000_5(ImageListAdapter3 owner, ImageViewHolder4 data, int index, Image image, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.data = data;
      this.index = index;
   }

   public ACListenerS43S0201000_5(Object owner, Object data, int index, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.data = data;
      this.index = index;
   }

   /**
    * Kind 0: data is a list, and the element at index goes to the popup's onSortSelected if one is
    * set; the popup is dismissed whether or not a callback exists.
    */
   public static final void onClick$0(ACListenerS43S0201000_5 listener, View it) {
      Function1 callback = ((SortPopupWindow)listener.owner).onSortSelected;
      if (callback != null) {
         callback.invoke(ListProtector.get((List)listener.data, listener.index));
      }

      ((SortPopupWindow)listener.owner).dismiss();
   }

   /**
    * Kind 1: reports the holder's itemView and index to the adapter's itemBindListener, doing
    * nothing when none is set.
    */
   public static final void onClick$1(ACListenerS43S0201000_5 listener, View it) {
      ItemBindListener bindListener = ((ImageListAdapter3)listener.owner).itemBindListener;
      if (bindListener != null) {
         bindListener.onBound(((ImageViewHolder4)listener.data).itemView, listener.index);
      }
   }

   /**
    * Kind 2: onOptionClick is invoked without a null check, so the host must have it set.
    */
   public static final void onClick$2(ACListenerS43S0201000_5 listener, View it) {
      ((ActionHost)listener.owner).onOptionClick.invoke(listener.index, (PurchaseOptionItem)listener.data);
   }

   public static final void onClick$3(ACListenerS43S0201000_5 listener, View it) {
      // Clicking the row that is already selected is a no-op, so onItemClick fires only on a
      // change.
      if (((ImageStripAdapter)listener.owner).selectedIndex == listener.index) {
         return;
      }

      ((ImageStripAdapter)listener.owner).onItemClick.invoke(((SelectableItem)listener.data).value, listener.index);
      // The old index is saved before it is overwritten so both rows redraw, with payload 1: e.g.
      // selected 2, click 5 fires the callback with 5, then refreshes rows 2 and 5.
      int prev = ((ImageStripAdapter)listener.owner).selectedIndex;
      ((ImageStripAdapter)listener.owner).selectedIndex = listener.index;
      ((ImageStripAdapter)listener.owner).notifyItemChanged(prev, 1);
      ((ImageStripAdapter)listener.owner).notifyItemChanged(((ImageStripAdapter)listener.owner).selectedIndex, 1);
   }

   /**
    * Kind 4: passes the prompt data and index to the adapter's promptListener, when set.
    */
   public static final void onClick$4(ACListenerS43S0201000_5 listener, View it) {
      PromptListener promptListener = ((PromptAdapter)listener.owner).promptListener;
      if (promptListener != null) {
         promptListener.onPromptClick((PromptStruct)listener.data, listener.index);
      }
   }

   @Override
   public final void onClick(View v) {
      switch(this.kind) {
         case 0:
            onClick$0(this, v);
            return;
         case 1:
            onClick$1(this, v);
            return;
         case 2:
            onClick$2(this, v);
            return;
         case 3:
            onClick$3(this, v);
            return;
         case 4:
            onClick$4(this, v);
            return;
         default:
            return;
      }
   }
}
