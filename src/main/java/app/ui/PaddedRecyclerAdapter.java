/*
 * Wraps another adapter and adds one spacer item at each end, each as wide as the mode list view's
 * half screen width, shifting every real position by one when delegating. Each created holder gets
 * two view tags. If its view already has a parent, the view can be detached, depending on a
 * settings flag. The holder's class name is recorded for crash context.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class PaddedRecyclerAdapter extends RecyclerAdapter {
    public final RecyclerAdapter delegate;
    public final ModeListView modeListView;

    public PaddedRecyclerAdapter(ModeListView modeListView, RecyclerAdapter recyclerAdapter) {
        this.modeListView = modeListView;
        this.delegate = recyclerAdapter;
    }

    @Override
    public final int getItemCount() {
        // Example: a delegate with 3 items gives 5 positions. Positions 0 and 4 are spacers and
        // 1..3 map to delegate 0..2, and an empty delegate still yields two spacers.
        return this.delegate.getItemCount() + 2;
    }

    // The first and the last position are half-screen-wide spacers.
    @Override
    public final int getItemViewType(int position) {
        if (position != 0 && position != getItemCount() - 1) {
            return this.delegate.getItemViewType(position - 1);
        }
        // -1 is reserved for spacers, so a delegate type of -1 would also get a spacer holder from
        // onCreateViewHolder.
        return -1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Spacers hold nothing to bind, so only inner positions reach the delegate, shifted down
        // by one.
        if (position != 0 && position != getItemCount() - 1) {
            this.delegate.onBindViewHolder(viewHolder, position - 1);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder onCreateViewHolder;
        if (viewType == -1) {
            Space space = new Space(viewGroup.getContext());
            // -2 is WRAP_CONTENT for the height. The width is fixed when the holder is created, so
            // a recycled spacer keeps the width it was made with.
            ViewUtils5.setLayoutParams(space, new ViewGroup.LayoutParams(this.modeListView.getHalfScreenWidth(), -2));
            onCreateViewHolder = new SpaceViewHolder(space);
        } else {
            onCreateViewHolder = this.delegate.onCreateViewHolder(viewGroup, viewType);
        }
        // A failure to build or set this tag is swallowed so that holder creation still succeeds.
        try {
            onCreateViewHolder.itemView.setTag(R.id.ec2, ViewTagHelper.createTag(viewGroup));
        } catch (Throwable ignored) {
        }
        // Stores the parent's hash code, boxed as an Integer, as a second tag.
        onCreateViewHolder.itemView.setTag(R.id.xrv, viewGroup.hashCode());
        try {
            if (onCreateViewHolder.itemView.getParent() != null) {
                boolean shouldCatch;
                try {
                    // Queries the flag with true as the second argument. If the lookup throws, the
                    // catch also treats the flag as on.
                    shouldCatch = SettingsManager.LIZLLL().LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                    shouldCatch = true;
                }
                if (shouldCatch) {
                    // The report names the holder class, the parent class and the view type. The
                    // view is then detached, because ViewGroup throws IllegalStateException when
                    // asked to add a child that already has a parent.
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(onCreateViewHolder.getClass().getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(viewType).toString());
                    ViewGroup parent = (ViewGroup) onCreateViewHolder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils5.removeViewFromParent(onCreateViewHolder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from this check is reported and logged instead of propagated, so the
            // holder is still returned.
            ExceptionReporter.report(e);
            ErrorLogger3.log(e);
        }
        // Overwritten on every creation, so it holds only the class of the most recently created
        // holder.
        CrashContext.holderClassName = onCreateViewHolder.getClass().getName();
        return onCreateViewHolder;
    }
}
