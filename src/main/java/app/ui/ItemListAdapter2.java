/*
 * Adapter over ViewTyped items whose view types come from the items themselves. A
 * ViewHolderFactory builds each BaseViewHolder4, given the lifecycle and the PromptEventSource
 * from the constructor, and binding hands the item and its position to the holder. When a row
 * attaches to or detaches from the window, a coroutine is launched in the lifecycle's coroutine
 * scope to run PromptAttachEmitter or PromptDetachEmitter, so that work happens outside the
 * RecyclerView callback.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ItemListAdapter2 extends RecyclerAdapter {

   public final ViewHolderFactory factory;
   public final Lifecycle lifecycle;
   /**
    * Not final, so it can be replaced. getItemCount, getItemViewType and onBindViewHolder all read
    * whichever list is current at the time of the call.
    */
   public List<? extends ViewTyped> items;
   public final PromptEventSource eventSource;

   public ItemListAdapter2() {
      super();
      throw null;
   }

   public ItemListAdapter2(Lifecycle lifecycle, List<? extends ViewTyped> items, PromptEventSource eventSource) {
      super();
      ViewHolderCreator factory = ViewHolderFactory.DEFAULT;
      this.lifecycle = lifecycle;
      this.items = items;
      this.eventSource = eventSource;
      this.factory = factory;
   }

   public int getItemCount() {
      return this.items.size();
   }

   public int getItemViewType(int position) {
      int viewType;
      // Out-of-range positions fall back to the base adapter's view type instead of throwing; in
      // range, ListProtector.get reads the item.
      if (position >= 0 && position < this.items.size()) {
         viewType = ((ViewTyped) ListProtector.get(this.items, position)).getViewType();
      } else {
         viewType = super.getItemViewType(position);
      }

      return viewType;
   }

   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      BaseViewHolder4 holder = (BaseViewHolder4) viewHolder;
      // Out-of-range positions are skipped, and the holder keeps its previous content.
      if (position >= 0 && position < this.items.size()) {
         holder.bindItem(ListProtector.get(this.items, position), position);
      }
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Creation is delegated to the factory, which receives the viewType plus this adapter's
      // lifecycle and event source.
      RecyclerView.ViewHolder viewHolder2 = factory.createViewHolder(parent, viewType, this.lifecycle, this.eventSource);
      if (viewHolder2 != null) {
         try {
            View itemView = viewHolder2.itemView;
            if (itemView != null) {
               itemView.setTag(R.id.ec2, ViewTagHelper.createTag(parent));
            }
         } catch (Throwable ignored) {
         }
      }

      viewHolder2.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
      try {
         // An item view that is still attached elsewhere is detached before use
         if (viewHolder2.itemView.getParent() != null) {
            // catchCrash stays true when the settings read throws, so the row is detached unless
            // catch_onCreateViewHolder_crash reads false.
            boolean catchCrash = true;
            try {
               SettingsManager.LIZLLL();
               catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
            } catch (Exception ignored) {
            }

            if (catchCrash) {
               StringBuffer sb = new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ");
               // Logs the runtime class of whatever holder the factory returned, because no single
               // holder class is fixed here.
               sb.append(viewHolder2.getClass().getName());
               sb.append(" parent ");
               sb.append(parent.getClass().getName());
               sb.append(" viewType ");
               sb.append(viewType);
               ErrorReporter.logMessage(sb.toString());
               ViewGroup itemParent = (ViewGroup) viewHolder2.itemView.getParent();
               if (itemParent != null) {
                  ViewUtils.detachFromParent(viewHolder2.itemView, itemParent);
               }
            }
         }
      } catch (Exception e) {
         ExceptionReporter.report(e);
         CrashLogger.log(e);
      }

      CrashContext.viewHolderClassName = viewHolder2.getClass().getName();
      return viewHolder2;
   }

   public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
      BaseViewHolder4 holder = (BaseViewHolder4) viewHolder;
      // The launch does not wait for a result, and the emitter receives both the holder and this
      // adapter.
      CoroutineLauncher.launch(LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(this.lifecycle), null, null, new PromptAttachEmitter(holder, this, null), 3);
   }

   public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
      BaseViewHolder4 holder = (BaseViewHolder4) viewHolder;
      // Mirrors onViewAttachedToWindow, running PromptDetachEmitter on the same scope.
      CoroutineLauncher.launch(LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(this.lifecycle), null, null, new PromptDetachEmitter(holder, this, null), 3);
   }
}
