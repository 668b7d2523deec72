/*
 * Adds one invisible, zero-height row to a list until that row is first attached to the window.
 * The first attach flips a one-way flag and notifies the visibility listener; from then on the
 * item count is 0. The constructor resets the behavior monitor before any attach can happen.
 * Holder creation tags the view, detaches it from a stale parent unless the settings disable that,
 * and records the holder class name.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlaceholderAdapter2 extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public final VisibilityListener2 visibilityListener;
    /**
     * The flag only goes from false to true and is never reset here, so the notification fires at
     * most once per adapter instance.
     */
    public boolean shown;

    public PlaceholderAdapter2(RecUserBehaviorMonitorListener recUserBehaviorMonitorListener) {
        this.visibilityListener = recUserBehaviorMonitorListener;
        setHasStableIds(true);
        // The reset happens at construction, before any row can be attached.
        recUserBehaviorMonitorListener.resetMonitor();
    }

    @Override
    public final int getItemCount() {
        // One row while not yet shown, none afterwards.
        return !this.shown ? 1 : 0;
    }

    @Override
    public final int getItemViewType(int i) {
        // The view type is this adapter's own hash code, so the type is tied to this instance
        // rather than to a fixed constant.
        return hashCode();
    }

    /**
     * The row has no content, so there is nothing to bind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        // Later attaches, including a re-attach of the same holder, find the flag already set and
        // do not notify again.
        if (!this.shown) {
            this.shown = true;
            this.visibilityListener.onVisible();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = new View(viewGroup.getContext());
        // -1 is MATCH_PARENT: full width but zero height, so the row takes no vertical space.
        ViewUtils5.setLayoutParams(view, new ViewGroup.LayoutParams(-1, 0));
        PlaceholderViewHolder2 placeholderViewHolder2 = new PlaceholderViewHolder2(view);
        // As in the other adapters, tagging failures are swallowed.
        try {
            View view2 = placeholderViewHolder2.itemView;
            if (view2 != null) {
                view2.setTag(R.id.ec2, ViewTagHelper.resolve(viewGroup));
            }
        } catch (Throwable unused) {
        }
        placeholderViewHolder2.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // Detach an item view that is still attached to a parent, unless disabled by settings
        try {
            // A freshly created View has no parent, so this branch does nothing for holders made
            // just above.
            if (placeholderViewHolder2.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.LIZLLL();
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(placeholderViewHolder2.getClass().getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) placeholderViewHolder2.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.removeFromParent(placeholderViewHolder2.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter2.report(e);
            ErrorReporter5.log(e);
        }
        // Shared static; it keeps the class of the most recently created holder.
        CrashContext.holderClass = placeholderViewHolder2.getClass().getName();
        return placeholderViewHolder2;
    }
}
