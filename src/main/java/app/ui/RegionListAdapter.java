/*
 * Shows a list of translated regions, one RegionViewHolder row per region, with the region's
 * translation as the title. The hideAction flag, fixed at construction, decides on each bind
 * whether the row's icon is hidden or gets a click listener built from this adapter and that row's
 * region. Rows are created from a single layout whatever the view type, with the same parent
 * tagging and detach guard as the other adapters.
 */
package app.ui;

import Y.ACListenerS115S0200000_15;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.geofencing.model.TranslatedRegion;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class RegionListAdapter extends RecyclerAdapter {
  /**
   * Holds the adapter's own ArrayList built from the constructor argument, so later changes to the
   * caller's list do not show here.
   */
  public List<TranslatedRegion> regions;

  public final boolean hideAction;

  public final Context context;

  public final List<TranslatedRegion> getRegions() {
    return ListUtils17.copyList(this.regions);
  }

  @Override
  public final int getItemCount() {
    return this.regions.size();
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    // The cast relies on onCreateViewHolder, which only ever makes RegionViewHolder.
    RegionViewHolder p = (RegionViewHolder)holder;
    TranslatedRegion region = (TranslatedRegion) ListProtector.get(regions, position);
    p.titleView.setText(region.getTranslation());
    // With hideAction the icon gets visibility value 8 and no listener; otherwise a listener
    // capturing this adapter and the current region is set on each bind.
    if (hideAction)
      ViewUtils5.setVisibility(8, p.iconView);
    else
      ViewUtils5.setClickListener(p.iconView, new ACListenerS115S0200000_15(this, region, 28));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    // viewType plays no part in choosing the layout and appears only in the report message below.
    View itemView = ViewUtils5.inflate(ViewUtils5.getInflater(parent.getContext()), R.layout.czf, parent, false);
    RegionViewHolder vh = new RegionViewHolder(itemView);
    try {
      // Any Throwable while tagging is dropped so creation continues.
      View itemView2 = vh.itemView;
      if (itemView2 != null)
        itemView2.setTag(R.id.ec2, ViewTagHelper.getTag(parent));
    } catch (Throwable e) {}
    vh.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
    try {
      ViewParent viewParent = vh.itemView.getParent();
      // A holder view that still has a parent would crash when added; detach it first.
      if (viewParent != null) {
        // Defaults to true and stays true if reading throws; when false, an attached view is
        // returned as is.
        boolean catchOnCreateViewHolderCrash = true;
        try {
          catchOnCreateViewHolderCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
        } catch (Exception ex) {}
        if (catchOnCreateViewHolderCrash) {
          ErrorReporter22.report((new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")).append(RegionViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
          viewParent = vh.itemView.getParent();
          if (viewParent != null)
            ViewUtils5.removeFromParent(vh.itemView, (ViewGroup)viewParent);
        }
      }
    } catch (Exception e) {
      // Failures are reported and logged, then swallowed, so the holder is still returned.
      ExceptionReporter2.report(e);
      ErrorReporter5.log(e);
    }
    CrashContext.lastHolderClass = RegionViewHolder.class.getName();
    return vh;
  }

  public RegionListAdapter(final Context context, final List<TranslatedRegion> regions, final boolean hideAction) {
    this.context = context;
    this.hideAction = hideAction;
    this.regions = new ArrayList<>(regions);
  }
}
