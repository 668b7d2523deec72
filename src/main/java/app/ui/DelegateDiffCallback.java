/*
 * Diff callback that hands each comparison to the delegate registered for the first item's class.
 * Items whose class has no delegate never match. Contents of items of different classes never
 * match.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

public final class DelegateDiffCallback extends DiffCallbackBase<Object> {
   public final Map<Object, ItemDelegate<Object, RecyclerView.ViewHolder>> delegates;

   public DelegateDiffCallback(Map<Object, ? extends ItemDelegate<Object, ? super RecyclerView.ViewHolder>> var1) {
      this.delegates = (Map)var1;
   }

   public final boolean areItemsTheSame(Object var1, Object var2) {
      ItemDelegate var3 = (ItemDelegate)this.delegates.get(var1.getClass());
      boolean var4;
      if (var3 != null) {
         var4 = var3.areItemsTheSame(var1, var2);
      } else {
         var4 = false;
      }

      return var4;
   }

   public final boolean areContentsTheSame(Object var1, Object var2) {
      Class var3 = var1.getClass();
      Class var4 = var2.getClass();
      boolean var5 = false;
      // The class check runs first, so the delegate's content check always gets two items of its
      // own class; areItemsTheSame has no such check and passes mixed pairs through.
      if (var3 != var4) {
         return false;
      } else {
         ItemDelegate var6 = (ItemDelegate)this.delegates.get(var1.getClass());
         if (var6 != null) {
            var5 = var6.areContentsTheSame(var1, var2);
         }

         return var5;
      }
   }
}
