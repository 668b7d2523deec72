/*
 * Adapts a list of effects to a RecyclerView of effect cells and also acts as a filter keyed on
 * the selected position. A full bind looks up each effect's download state in the data source and
 * passes it to the holder. A partial bind uses the first payload: an Effect refreshes the state
 * and a Boolean changes the selection. New holders get a link back to the adapter and their view
 * tags, and an item view that already has a parent is detached first. The filter matches only
 * around the selected position and records in hasFiltered that it has matched.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class EffectListAdapter4 extends RecyclerAdapter<RecyclerView.ViewHolder> implements EffectFilter4 {
   public final CreativeModel creativeModel;
   public final EffectDataSource<Effect> dataSource;
   /**
    * A null list counts as empty in getItemCount.
    */
   public List<Effect> effects = new ArrayList<>();
   /**
    * Set on the first match; after that, a recommended-music selection no longer filters other
    * effects.
    */
   public boolean hasFiltered;
   public int layoutMode;
   public final EffectRepository8 repository;
   public EffectPanelReporter reporter;
   /**
    * Index of the selected effect; a negative value skips the recommended-music branch in
    * shouldFilter.
    */
   public int selectedPosition;
   public final StickerController2 stickerController;
   public final StickerViewHolderConfigure viewHolderConfigure;

   @Override
   public final int getItemCount() {
      List<Effect> list = this.effects;
      if(list == null) {
         return 0;
      }

      return list.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Object item;
      // Out-of-range positions bind a null item instead of reading the list.
      if(position >= 0 && position < this.getItemCount()) {
         item = ListProtector.get(this.effects, position);
      } else {
         item = null;
      }

      // The pair's first value is the download state and its second the progress, and both are
      // handed to the holder.
      Pair<DownloadState7, Integer> state = ((EffectDataSource)this.dataSource).resolveState(item, false);
      ((BaseViewHolder13)holder).bind(item, state.getFirst(), state.getSecond(), position, -1);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
      // When the first payload is neither an Effect nor a Boolean, the default bind runs instead.
      Object payload = ListUtils17.firstOrNull(payloads);
      if(payload instanceof Effect) {
         Pair<DownloadState7, Integer> state = ((EffectDataSource)this.dataSource).resolveState(payload, false);
         BaseViewHolder13 viewHolder = (BaseViewHolder13)holder;
         DownloadState7 first = state.getFirst();
         Integer second = state.getSecond();
         // The holder's data is replaced with the payload effect before its extra state is bound.
         viewHolder.data = payload;
         viewHolder.onBindExtra(viewHolder.getPosition(), first, second, payload);
         return;
      }

      if(payload instanceof Boolean) {
         Boolean selected = (Boolean)payload;
         ((BaseViewHolder13)holder).onSelectedChanged(selected);
         return;
      }

      super.onBindViewHolder(holder, position, payloads);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The cell view and its gradient host are built together from the configuration with fixed
      // size values.
      Pair pair = DpConverter6.createViewPair(this.viewHolderConfigure, parent.getContext(), 54.0F, 54.0F, -2.0F, -2.0F, -2.0F, 58.0F, null, 384);
      EffectItemHolder holder = new EffectItemHolder((View)pair.getFirst(), (GradientHost)pair.getSecond(), this.stickerController, this.repository, this.dataSource, this.layoutMode);
      // The holder keeps a link back to this adapter.
      holder.adapter = this;
      // A failure while tagging the view is swallowed, so creating the holder still succeeds.
      try {
         View itemView = holder.itemView;
         if(itemView != null) {
            itemView.setTag(R.id.ec2, ViewTagHelper.createTag(parent));
         }
      } catch (Throwable ignored) {
      }

      // The view is also tagged with the parent's hash code.
      holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
      try {
         // An item view still attached to another parent is detached from it
         if(holder.itemView.getParent() != null) {
            // Detaching defaults to on, and that default stays if reading the setting throws.
            boolean catchCrash = true;
            try {
               SettingsManager.getInstance();
               catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
            } catch (Exception ignored) {
            }

            if(catchCrash) {
               CrashLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                       .append(EffectItemHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                       .append(" viewType ").append(viewType).toString());
               ViewGroup oldParent = (ViewGroup)holder.itemView.getParent();
               if(oldParent != null) {
                  UIUtils.detachFromParent(holder.itemView, oldParent);
               }
            }
         }
      } catch (Exception e) {
         // Any failure in the detach path is reported to both monitors, and the new holder is
         // still returned.
         ExceptionMonitor.report(e);
         CrashReporter.report(e);
      }

      // Records the class name of the holder type that was created most recently.
      ViewHolderTracker.lastHolderName = EffectItemHolder.class.getName();
      return holder;
   }

   @Override
   public final boolean shouldFilter(int position, int targetPosition, Effect effect) {
      // When the selected effect is recommended music, only the first call that targets a
      // non-music effect returns true, and later calls return false.
      int selected = this.selectedPosition;
      boolean matches = false;
      if(selected >= 0 && EffectUtils7.isRecommendMusic(ListProtector.get(this.effects, selected))) {
         boolean otherKind = !EffectUtils7.isRecommendMusic(ListProtector.get(this.effects, targetPosition));
         if(!this.hasFiltered && otherKind) {
            this.hasFiltered = true;
            return true;
         }

         return false;
      }

      // Otherwise a match means the target is the selected position, and hasFiltered is set on the
      // first such match; for example, selected 3 filters only target 3.
      if(this.selectedPosition == targetPosition) {
         matches = true;
      }

      if(!this.hasFiltered && matches) {
         this.hasFiltered = true;
      }

      return matches;
   }

   /**
    * The data store is kept as the data source used for state lookups.
    */
   public EffectListAdapter4(StickerController2 stickerController, EffectRepository8 repository, EffectDataStore dataStore, StickerViewHolderConfigure viewHolderConfigure, CreativeModel creativeModel) {
      this.stickerController = stickerController;
      this.dataSource = dataStore;
      this.repository = repository;
      this.viewHolderConfigure = viewHolderConfigure;
      this.creativeModel = creativeModel;
   }
}
