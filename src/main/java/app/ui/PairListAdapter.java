/*
 * Lists key and value pairs: each row shows the pair's first element as text and keeps the second
 * in the holder's data field. items is a final ArrayList that callers fill or clear in place, and
 * getItemCount reads its size each time. onCreateViewHolder inflates the row into a PairViewHolder
 * with the same tagging, detach and tracking steps as the other adapters.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class PairListAdapter extends RecyclerAdapter {

    public final List<Pair<String, Object>> items = new ArrayList<Pair<String, Object>>();

    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PairViewHolder viewHolder = (PairViewHolder) holder;
        // The text view comes from findViewById, so a layout without that id leaves it null and
        // only data gets bound.
        if (viewHolder.textView != null) {
            Pair<String, Object> pair = (Pair) ListUtils17.get(position, items);
            String first;
            // A missing pair or a null first element shows an empty string; for example the pair
            // (null, 7) gives text "" and data 7.
            if (pair == null || (first = pair.getFirst()) == null) {
                first = "";
            }
            viewHolder.textView.setText(first);
        }
        Pair<String, Object> pair = (Pair) ListUtils17.get(position, items);
        // Written on every bind, even when the text is skipped, so a reused holder never keeps
        // data from its previous row; a null pair sets it to null.
        viewHolder.data = pair == null ? null : pair.getSecond();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils5.inflate(
                ViewUtils5.getInflater(parent.getContext()),
                R.layout.gv6,
                parent,
                false
        );
        RecyclerView.ViewHolder holder = new PairViewHolder(itemView);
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
                // catchCrash stays true when the settings lookup throws, so the detach still
                // happens by default.
                boolean catchCrash = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(PairViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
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
        ViewHolderTracker.lastCreatedHolder = PairViewHolder.class.getName();
        return holder;
    }
}
