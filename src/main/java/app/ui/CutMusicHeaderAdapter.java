/*
 * Supplies a RecyclerView with a single header row, which is the wave view taken from the given
 * CutMusicRecyclerView. Creating the holder tags the view with its parent. If the view is still
 * attached somewhere, creation reports this and detaches it, unless a remote setting turns that
 * off. Binding does nothing, so the row shows the wave view as it already is.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class CutMusicHeaderAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
  public final CutMusicRecyclerView scrollView;

  public CutMusicHeaderAdapter(CutMusicRecyclerView scrollView) {
    this.scrollView = scrollView;
  }

  @Override
  public final int getItemCount() {
    return 1;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Wraps the view returned by getCutMusicView instead of inflating a new one.
    CutMusicViewHolder holder = new CutMusicViewHolder(scrollView.getCutMusicView());
    try {
      if (holder.itemView != null) {
        holder.itemView.setTag(R.id.ec2, ViewTagHelper.tagOf(parent));
      }
    } catch (Throwable e) {

    }
    holder.itemView.setTag(R.id.xrv, parent.hashCode());
    try {
      // fix ViewHolder just created Crash
      if (holder.itemView.getParent() != null) {
        boolean catchCrash = true;
        try {
          SettingsManager.LIZLLL();
          // If reading the setting throws, catchCrash stays true and the view is still detached.
          catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
        } catch (Exception e) {
        }
        if (catchCrash) {
          ErrorReporter22.report("onCreateViewHolder getParent() != null crash hook, holder "+ CutMusicViewHolder.class.getName()+" parent "+parent.getClass().getName()+" viewType "+viewType);
          ViewGroup p = (ViewGroup) holder.itemView.getParent();
          if (p != null) {
            // Detaching matters because RecyclerView cannot add a child that already has a parent.
            ViewUtils5.removeFromParent(holder.itemView, p);
          }
        }
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
      ExceptionTracker.track(e);
    }
    // Records the class of the holder created last.
    CrashContext.lastViewHolderClassName = CutMusicViewHolder.class.getName();
    return holder;
  }
}
