/*
 * RecyclerView adapter that hands both view creation and binding to a ResourcePanelHolder.
 * onBindViewHolder reads the current category from the holder's dataProvider on each bind, picks
 * the item at the position, passes it to onBindItem and installs a click listener.
 * onCreateViewHolder builds holders through viewHolderFactory, tags their item views, and detaches
 * an item view that still has a parent before returning it.
 */
package app.ui;

import Y.ACListenerS59S0201000_30;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ItemListAdapter7 extends BaseListAdapter<ResourceItemData, RecyclerView.ViewHolder> {
  public final ResourcePanelHolder<RecyclerView.ViewHolder> panelHolder;

  public ItemListAdapter7(ResourcePanelHolder<RecyclerView.ViewHolder> panelHolder, ResourceItemDiffCallback diffCallback) {
    super(diffCallback);
    this.panelHolder = panelHolder;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The category is fetched fresh on every bind, so a null category or a null resourceList
    // leaves the holder unbound.
    ResourceCategoryData category = (ResourceCategoryData)this.panelHolder.dataProvider.invoke();
    if (category != null) {
      List<ResourceItemData> resourceList = category.resourceList;
      if (resourceList != null) {
        // A null item skips both the bind callback and the click listener.
        final ResourceItemData item = (ResourceItemData) ListUtils17.getOrNull(position, resourceList);
        if (item != null) {
          this.panelHolder.onBindItem.invoke(holder, position, item);
          // The listener is built from the position, the panel holder and the bound item.
          ViewUtils5.setClickListener(new ACListenerS59S0201000_30(position, this.panelHolder, item, 6), holder.itemView);
        }
      }
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ThreeArgCallback<ViewGroup, Integer, Integer, RecyclerView.ViewHolder> viewHolderFactory = this.panelHolder.viewHolderFactory;
    Integer productRecyclerView = viewType;
    View recyclerView = this.panelHolder.recyclerView;

    // The factory receives the parent, the view type, and the panel recyclerView's height, or null
    // when that view is absent.
    RecyclerView.ViewHolder holder = viewHolderFactory.invoke(parent, productRecyclerView, recyclerView != null ? recyclerView.getHeight() : null);
    if (holder != null) {
      try {
        View view = holder.itemView;
        if (view != null) {
          // Any Throwable while tagging the fragment is swallowed so that holder creation still
          // continues.
          view.setTag(R.id.ec2, ViewTagHelper.findFragment(parent));
        }
      } catch (Throwable ignored) {
      }
    }

    // Tags the item view with the hashCode of the parent it was created for.
    holder.itemView.setTag(R.id.xrv, parent.hashCode());

    // itemView 仍挂在旧父布局上时，上报并将其移除
    try {
      // Android throws when a view that already has a parent is added to another one; this branch
      // reports that case and removes the view from its old parent first.
      if (holder.itemView.getParent() != null) {
        boolean throwException = true;
        try {
          SettingsManager settingsManager = SettingsManager.LIZLLL();
          // throwException stays true unless this lookup for catch_onCreateViewHolder_crash
          // returns false; an Exception here also leaves it true, while false skips both the
          // report and the detach.
          throwException = settingsManager.LIZ("catch_onCreateViewHolder_crash", true);
        } catch (Exception ignored) {
        }

        if (throwException) {
          ErrorReporter22.report((new StringBuffer("onCreateViewHolder getParent() != null crash hook, ")).append("holder ").append(holder.getClass().getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());

          ViewGroup preViewParent = ((ViewGroup) holder.itemView.getParent());
          if (preViewParent != null) {
            ViewUtils5.detachFromParent(holder.itemView, preViewParent);
          }
        }
      }
    } catch (Exception e) {
      // Any exception from this check goes to both reporters instead of propagating out of
      // onCreateViewHolder.
      ExceptionReporter2.report(e);
      ErrorReporter5.report(e);
    }

    // Records the class name of the most recently created holder in CrashContext just before
    // returning it.
    CrashContext.holderClassName = holder.getClass().getName();
    return holder;
  }

}
