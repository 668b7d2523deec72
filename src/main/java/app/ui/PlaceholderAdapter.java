/*
 * Shows three identical rows with no data: binding does nothing and each row is a
 * PlaceholderViewHolder inflated from one fixed layout. Creation follows the shared pattern of
 * tagging the view, detaching it from any parent and recording the holder class name.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlaceholderAdapter extends RecyclerAdapter {

    @Override
    public int getItemCount() {
        // Fixed count independent of any data, so RecyclerView creates or reuses holders for
        // positions 0 to 2.
        return 3;
    }

    /**
     * Nothing differs between rows, so a reused holder needs no rebinding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils5.inflate(
                ViewUtils5.getInflater(parent.getContext()),
                R.layout.f19,
                parent,
                false
        );
        RecyclerView.ViewHolder holder = new PlaceholderViewHolder(itemView);
        try {
            View holderView = holder.itemView;
            if (holderView != null) {
                holderView.setTag(R.id.ec2, ParentTagProvider.getTag(parent));
            }
        } catch (Throwable e) {
        }
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        // A freshly created item view should have no parent; detach it if it does.
        try {
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    // The setting is read only when a parent is found, and catchCrash keeps its
                    // default true if this lookup throws.
                    SettingsManager.LIZLLL().getClass();
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(PlaceholderViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            // Reported exceptions are swallowed, so the holder is still recorded and returned even
            // when detaching fails.
            ExceptionReporter.report(e);
            CrashReporter.report(e);
        }
        ViewHolderTracker.lastCreatedHolder = PlaceholderViewHolder.class.getName();
        return holder;
    }
}
