/*
 * RecyclerView adapter that hands each item to a delegate chosen by the item's runtime class. An
 * item's view type is the position of its class among the map's keys, and a second map turns that
 * number back into the delegate, so both depend on the same map order. Diffing uses the same
 * class-to-delegate map. Holder creation tags the item view and detaches it if it still has a
 * parent.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DelegateAdapter extends BaseListAdapter<Object, RecyclerView.ViewHolder> {
   /**
    * The constructor's map, kept as is; its key order defines the view type numbers.
    */
   public final Map<Object, ItemDelegate<Object, RecyclerView.ViewHolder>> delegatesByClass;
   /**
    * Reverse lookup from view type number to delegate, built once in the constructor.
    */
   public final Map<Integer, ItemDelegate<Object, RecyclerView.ViewHolder>> delegatesByViewType;

   public DelegateAdapter(Map<Object, ? extends ItemDelegate<Object, ? super RecyclerView.ViewHolder>> var1) {
      super(new DelegateDiffCallback(var1));
      this.delegatesByClass = (Map)var1;
      // Keys come from each delegate's position among the map's values, so {A→d0, B→d1} gives
      // {0→d0, 1→d1}; a delegate mapped under two classes is stored only under its first position.
      HashMap var3 = new LinkedHashMap(MapUtils4.mapCapacity(var1.size()));

      for (Map.Entry var6 : var1.entrySet()) {
         var3.put(ListUtils10.indexOf(this.delegatesByClass.values(), var6.getValue()), var6.getValue());
      }

      this.delegatesByViewType = var3;
   }

   /**
    * Turns a view type number back into its delegate.
    */
   public final ItemDelegate<Object, RecyclerView.ViewHolder> getDelegate(int var1) {
      Map<Integer, ItemDelegate<Object, RecyclerView.ViewHolder>> var2 = this.delegatesByViewType;
      return (ItemDelegate)MapUtils5.getValue(var1, var2);
   }

   /**
    * Matches the item's exact class among the keys, so an instance of a subclass is not found
    * under its parent's key.
    */
   public final int getItemViewType(int var1) {
      return ListUtils10.indexOf(this.delegatesByClass.keySet(), ((Object)this.getItem(var1)).getClass());
   }

   public final void onBindViewHolder(RecyclerView.ViewHolder var1, int var2) {
      ((ItemDelegate)this.getDelegate(this.getItemViewType(var2))).bindViewHolder(var1, this.getItem(var2));
   }

   /**
    * An empty payload list means a full bind through the delegate.
    */
   public final void onBindViewHolder(RecyclerView.ViewHolder var1, int var2, List<Object> var3) {
      if (var3.isEmpty()) {
         this.onBindViewHolder(var1, var2);
      } else {
         ItemDelegate var4 = this.getDelegate(this.getItemViewType(var2));
         this.getItem(var2);
         var4.getClass();
      }

   }

   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup var1, int var2) {
      // The holder comes from the delegate registered for this view type.
      RecyclerView.ViewHolder var6 = this.getDelegate(var2).createViewHolder(var1);
      if (var6 != null) {
         try {
            View var5 = var6.itemView;
            if (var5 != null) {
               // Tag the item view with the fragment that hosts the parent; any failure in the
               // lookup is swallowed so creation goes on.
               var5.setTag(R.id.ec2, FragmentFinder.findFragment(var1));
            }
         } catch (Throwable var26) {
         }
      }

      // Tag the view with the parent's hash code, recording which parent created this holder.
      var6.itemView.setTag(R.id.xrv, Integer.valueOf(var1.hashCode()));

      try {
         // A view that already has a parent cannot be added to another ViewGroup, which throws
         // IllegalStateException, so such a view is handled here.
         if (var6.itemView.getParent() != null) {
            boolean var12 = true;

            try {
               SettingsManager.instance().getClass();
               // The guard is on by default and stays on if reading the remote setting throws;
               // only the setting set to false turns it off.
               var12 = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
            } catch (Exception var16) {
            }

            if (var12) {
               // Logs the holder class, the parent class and the view type before the view is
               // detached.
               StringBuffer var8 = new StringBuffer();
               var8.append("onCreateViewHolder getParent() != null crash hook, ");
               var8.append("holder ");
               var8.append(DelegateViewHolder.class.getName());
               var8.append(" parent ");
               var8.append(var1.getClass().getName());
               var8.append(" viewType ");
               var8.append(var2);
               CrashlyticsWrapper.log(var8.toString());
               // Detach a view that is still attached elsewhere before the RecyclerView adds it.
               ViewGroup var9 = (ViewGroup)var6.itemView.getParent();
               if (var9 != null) {
                  ViewUtils2.removeView(var6.itemView, var9);
               }
            }
         }
      } catch (Exception var18) {
         // A failure inside the guard is reported and logged rather than thrown, so the holder is
         // still returned.
         ExceptionReporter.report(var18);
         ErrorLogger3.log(var18);
      }

      // Stores the last created holder's class name in a static field.
      HolderTrace.lastCreatedHolder = DelegateViewHolder.class.getName();
      return var6;
   }

   public final void onViewAttachedToWindow(RecyclerView.ViewHolder var1) {
      this.getDelegate(var1.getItemViewType()).getClass();
      super.onViewAttachedToWindow(var1);
   }

   public final void onViewDetachedFromWindow(RecyclerView.ViewHolder var1) {
      this.getDelegate(var1.getItemViewType()).getClass();
      super.onViewDetachedFromWindow(var1);
   }

   public final void onViewRecycled(RecyclerView.ViewHolder var1) {
      this.getDelegate(var1.getItemViewType()).getClass();
      super.onViewRecycled(var1);
   }
}
