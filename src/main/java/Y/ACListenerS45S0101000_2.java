/*
 * Handles two kinds of click, chosen by kind: 0 closes an error fragment's activity after
 * recording a result, and 1 hands a list item to a selection callback. The stored index doubles as
 * the result code for kind 0 and the list position for kind 1.
 */
package Y;

import app.ui.ListHolder;
import app.ui.EncodedText;
import app.TextUtils6;
import app.HostActivity;

import android.app.Activity;
import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.pipo.errorsdk.fragment.ErrorCodeSdkFullFragment;

public class ACListenerS45S0101000_2 implements View.OnClickListener {
   public int index;
   public Object owner;
   public final int kind;

   public ACListenerS45S0101000_2(Object owner, int index, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.index = index;
   }

   /**
    * The activity is fetched and null-checked twice, so the result is set and the activity
    * finished only while the fragment is attached.
    */
   public static final void onClick$0(ACListenerS45S0101000_2 listener, View it) {
      HostActivity activity = ((ErrorCodeSdkFullFragment)listener.owner).getActivity();
      if (activity != null) {
         TextUtils6.setFragmentResultCode(activity, listener.index, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CA2SBlSkA2VnCN0AQ9yqu6S+dg/9rYt36gtgeXi9m3jB+1040751ZhkHYl", null));
      }

      Activity hostActivity = ((ErrorCodeSdkFullFragment)listener.owner).getActivity();
      if (hostActivity != null) {
         hostActivity.finish();
      }
   }

   /**
    * Looks up the item at index in the holder's items and passes it to onItemSelected, which must
    * be set.
    */
   public static final void onClick$1(ACListenerS45S0101000_2 listener, View it) {
      ListHolder holder = (ListHolder)listener.owner;
      holder.onItemSelected.invoke(ListProtector.get(holder.items, listener.index));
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
         default:
            return;
      }
   }
}
