/*
 * Adapts a list of Aweme items to a RecyclerView: getItemCount reports the list size,
 * onCreateViewHolder inflates one row layout per holder and tags its view, and onBindViewHolder
 * loads each item's video cover into the holder's image view and stores the item on the holder.
 * The listener given at construction is passed to every holder created, so all rows share one
 * callback. The items list starts empty.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

/* Feed adapter.
 * Feed适配器。 */
public final class FeedAdapter extends RecyclerAdapter {

    public final OnAwemeSelectedListener listener;
    public final List<Aweme> items;

    public FeedAdapter(AwemeSelectionHandler listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeedViewHolder holder = (FeedViewHolder) viewHolder;
        Aweme item = ListProtector.get(items, position);
        // Items that are null or have no video leave the holder untouched, so a recycled holder
        // keeps its previous cover and aweme.
        if (item != null && item.getVideo() != null) {
            ImageBinder.bindImage(holder.cover, item.getVideo().getCover());
            holder.aweme = item;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int holderViewType = FeedViewHolder.VIEW_TYPE;
        OnAwemeSelectedListener selectedListener = listener;
        View view = ViewUtils2.inflate(ViewUtils2.layoutInflaterFrom(parent.getContext()), R.layout.aby, parent, false);
        RecyclerView.ViewHolder holder = new FeedViewHolder(view, selectedListener);
        // Any failure while looking up or storing the fragment tag is swallowed, leaving the tag
        // unset while creation continues.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, FragmentFinder.find(parent));
            }
        } catch (Throwable e) { }

        // Tags the row with the parent's hash code, an identity of the RecyclerView that created
        // it.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // RecyclerView cannot add a view that already has a parent, so when the setting allows
            // it (true by default and when the lookup throws) the case is reported and the view is
            // detached first.
            if (holder.itemView.getParent() != null) {
                boolean canSafeCatchCrash = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    canSafeCatchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception ex) { }
                if (canSafeCatchCrash) {
                    ErrorReporter19.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(FeedViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
                    ViewGroup viewGroup = (ViewGroup)(holder.itemView.getParent());
                    if (viewGroup != null) {
                        ViewUtils2.removeFromParent(holder.itemView, viewGroup);
                    }
                }
            }
        } catch (Exception ex2) {
            ExceptionReporter.report(ex2);
            ErrorLogger3.log(ex2);
        }

        // Records the holder class name in the shared crash context after each creation.
        CrashContext.holderName = FeedViewHolder.class.getName();
        return holder;
    }
}
