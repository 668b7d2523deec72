/*
 * Dispatches row clicks by kind to one of four owners: an image list, a selectable keyword row, a
 * toast list and a question row. Each handler reads the stored index and reports it, and the
 * keyword row also changes its own state first. Kinds outside 0 to 3 are ignored.
 */
package Y;

import app.ui.KeywordState;
import app.ui.SelectableViewHolder;
import app.ui.ToastHolder;
import app.ui.QuestionViewHolder;
import app.ui.ImageListAdapter2;
import app.NoWhenBranchException;
import app.ui.ThreeArgCallback;
import app.ui.ToastBuilder6;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ACListenerS46S0101000_3 implements View.OnClickListener {
   public int index;
   public Object owner;
   public final int kind;

   public ACListenerS46S0101000_3(Object owner, int index, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.index = index;
   }

   /**
    * Kind 0: the adapter's onItemClick may be null, in which case the click is dropped.
    */
   public static final void onClick$0(ACListenerS46S0101000_3 listener, View it) {
      Function1 callback = ((ImageListAdapter2)listener.owner).onItemClick;
      if (callback != null) {
         callback.invoke(listener.index);
      }
   }

   /**
    * Kind 1 toggles the holder between SELECTED and UNSELECTED; CANT_SELECT shows a toast on the
    * holder's textView and returns without changing state or firing callbacks.
    */
   public static final void onClick$1(ACListenerS46S0101000_3 listener, View it) {
      SelectableViewHolder holder = (SelectableViewHolder)listener.owner;
      KeywordState state = holder.state;
      KeywordState newState;
      switch(state) {
         case CANT_SELECT: {
            ToastBuilder6 toast = new ToastBuilder6(((SelectableViewHolder)listener.owner).textView);
            toast.setMessage(R.string.kai);
            toast.show();
            return;
         }
         case SELECTED:
            newState = KeywordState.UNSELECTED;
            break;
         case UNSELECTED:
            newState = KeywordState.SELECTED;
            break;
         default:
            // Any state other than the three handled ones throws NoWhenBranchException.
            throw new NoWhenBranchException();
      }

      // State is stored before onSelectionChanged runs, so the callback sees the new state, and
      // updateStyle then restyles from it.
      holder.state = newState;
      ((SelectableViewHolder)listener.owner).onSelectionChanged.invoke(listener.index);
      ((SelectableViewHolder)listener.owner).updateStyle();
   }

   /**
    * Kind 2 reads toast text and key from the item at index, turning a null of either into an
    * empty string before invoking the holder's callback with them and the index.
    */
   public static final void onClick$2(ACListenerS46S0101000_3 listener, View it) {
      ToastHolder holder = (ToastHolder)listener.owner;
      ThreeArgCallback<String, String, Integer, Unit> callback = holder.callback;
      String toast = ListProtector.get(holder.items, listener.index).getToast();
      String toastText = toast == null ? "" : toast;
      String key = ListProtector.get(((ToastHolder)listener.owner).items, listener.index).getKey();
      callback.invoke(toastText, key != null ? key : "", listener.index);
   }

   /**
    * Kind 3: onClick is invoked without a null check.
    */
   public static final void onClick$3(ACListenerS46S0101000_3 listener, View it) {
      ((QuestionViewHolder)listener.owner).onClick.invoke(listener.index);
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
         default:
            return;
      }
   }
}
