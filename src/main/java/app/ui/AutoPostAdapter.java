/*
 * Adapter that feeds a RecyclerView from the public items list of AutoPostLivingItem entries. Each
 * holder is inflated from one layout, tagged with the parent's info and hash code, and checked so
 * its view is not already attached to a parent. Binding loads the item's cover image, sets its
 * title and shows a formatted duration. getItem gives bounds-checked access that callers such as
 * AutoPostPageChangeListener use.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class AutoPostAdapter extends RecyclerAdapter {

  public final List<AutoPostLivingItem> items = new ArrayList<>();

  public final AutoPostLivingItem getItem(int position) {
    // Negative or too-large positions return null instead of throwing, so callers must handle a
    // null item.
    if (position >= 0 && position < items.size()) {
      return ListProtector.get(items, position);
    }
    return null;
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Logger26.d("AutoPostLivingUI", "onCreateViewHolder");
    RecyclerView.ViewHolder holder = new AutoPostVideoHolder(
      ViewUtils5.inflate(ViewUtils5.layoutInflater(parent.getContext()),
        R.layout.dio, parent, false));
    // Failures while computing or setting the parent-info tag are swallowed, so they never stop
    // holder creation.
    try {
      View itemView = holder.itemView;
      if (itemView != null) {
        itemView.setTag(R.id.ec2, ViewTagUtils.parentInfo(parent));
      }
    } catch (Throwable ignored) {
    }
    // Stores the parent's identity hash code, boxed as an Integer, under a second tag id.
    holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
    // a newly created item view must not be attached to a parent yet
    try {
      if (holder.itemView.getParent() != null) {
        // If the setting cannot be read, the default of true stands and the attached view is
        // detached; a false setting skips both the log and the removal.
        boolean catchCrash = true;
        try {
          SettingsManager.getInstance();
          catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
        } catch (Exception ignored) {
        }
        if (catchCrash) {
          CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
              .append(AutoPostVideoHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
              .append(" viewType ").append(viewType).toString());
          ViewGroup itemParent = (ViewGroup) holder.itemView.getParent();
          if (itemParent != null) {
            ViewUtils5.removeView(holder.itemView, itemParent);
          }
        }
      }
    } catch (Exception e) {
      ExceptionPrinter.print(e);
      ExceptionReporter.report(e);
    }
    ViewHolderTracker.lastCreatedHolder = AutoPostVideoHolder.class.getName();
    return holder;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Logger26.d("AutoPostLivingUI", "onBindViewHolder, position: " + position);
    AutoPostVideoHolder viewHolder = (AutoPostVideoHolder) holder;
    // Unlike getItem, this lookup has no bounds check and relies on position being below
    // getItemCount().
    AutoPostLivingItem item = ListProtector.get(items, position);
    ImageLoader2.getInstance().setUrl(item.coverUrl).into(viewHolder.coverView);
    viewHolder.titleView.setText(item.title);
    // A null duration shows as zero, and the cast truncates toward zero, so 59.9 is formatted as
    // 59.
    Float duration = item.duration;
    viewHolder.durationView
      .setText(AutoPostLivingUtils.formatDuration((long) (duration != null ? duration.floatValue() : 0.0F)));
  }
}
