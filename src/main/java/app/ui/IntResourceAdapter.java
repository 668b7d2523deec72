/*
 * Shows exactly one row whose text is the string resource given at construction. getItemViewType
 * reports the row layout id as the view type, and onCreateViewHolder inflates that same layout
 * into an IntResourceViewHolder. Creation also tags the view, detaches it if it arrived with a
 * parent and records the holder class name in a static field shared with the other adapters.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class IntResourceAdapter extends RecyclerAdapter {

    public final int textResId;

    @Override
    public int getItemCount() {
        // Fixed at one, so position is always 0 and onBindViewHolder ignores it.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.c54;
    }

    public IntResourceAdapter(@StringRes int textResId) {
        this.textResId = textResId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((IntResourceViewHolder) holder).textView.setText(textResId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils5.inflate(
                ViewUtils5.getInflater(parent.getContext()),
                R.layout.c54,
                parent,
                false
        );
        RecyclerView.ViewHolder holder = new IntResourceViewHolder(itemView);
        // Any Throwable from tagging is swallowed, so a failing ParentTagProvider never stops the
        // holder from being created.
        try {
            View holderView = holder.itemView;
            if (holderView != null) {
                holderView.setTag(R.id.ec2, ParentTagProvider.getTag(parent));
            }
        } catch (Throwable e) {
        }
        // Set outside the try, so every created view carries its parent's hash code under this
        // key.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        // A freshly created item view should have no parent; detach it if it does.
        try {
            // RecyclerView rejects a newly created holder whose view is already attached, so this
            // is checked before the holder is returned.
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(IntResourceViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter.report(e);
            CrashReporter.report(e);
        }
        ViewHolderTracker.lastCreatedHolder = IntResourceViewHolder.class.getName();
        return holder;
    }
}
