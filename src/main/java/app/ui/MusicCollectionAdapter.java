/*
 * Recycler adapter that shows MusicCollectionItem entries, binding each item's name to a title and
 * its cover to an image view. Each holder gets the column count and the header holder's listener.
 * onCreateViewHolder also tags the item view, detaches it from a leftover parent when a setting
 * allows, reports that case, and records the holder class name in CrashContext.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.kids.music.model.MusicCollectionItem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class MusicCollectionAdapter extends RecyclerAdapter {
    public final MusicGridHeaderHolder header;
    public final int columnCount;
    /**
     * May be null, which getItemCount treats as an empty list.
     */
    public final List items;

    @Override
    public final int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MusicCollectionViewHolder viewHolder = (MusicCollectionViewHolder) holder;

        // The holder keeps the looked-up item even when it is null. In that case the title and
        // cover keep whatever the holder showed from its previous binding.
        MusicCollectionItem item = (MusicCollectionItem) ListProtector.get(items, position);
        viewHolder.item = item;

        if (item != null) {
            viewHolder.title.setText(item.mcName);
            ImageLoader10.bindImage(viewHolder.cover, viewHolder.item.awemeCover);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new MusicCollectionViewHolder(
            ViewUtils5.inflate(
                ViewUtils5.from(parent.getContext()),
                R.layout.d42,
                parent,
                false
            ),
            columnCount,
            header.listener
        );

        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                // Any failure while finding the fragment or setting this tag is swallowed, so
                // holder creation still succeeds.
                itemView.setTag(R.id.ec2, FragmentFinder.find(parent));
            }
        } catch (Throwable ignored) {
        }

        int parentHash = parent.hashCode();
        holder.itemView.setTag(R.id.xrv, parentHash);

        try {
            // RecyclerView rejects a newly created holder whose view already has a parent, so such
            // a view is detached here before it is returned.
            if (holder.itemView.getParent() != null) {
                boolean shouldFixHolder = true;
                try {
                    SettingsManager.LIZLLL();
                    // The setting defaults to true and stays true if either settings call throws,
                    // so the detach runs unless the setting reads false.
                    shouldFixHolder = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }

                if (shouldFixHolder) {
                    StringBuffer message = new StringBuffer();
                    message.append("onCreateViewHolder getParent() != null crash hook, holder ");
                    message.append(MusicCollectionViewHolder.class.getName());
                    message.append(" parent ");
                    message.append(parent.getClass().getName());
                    message.append(" viewType ");
                    message.append(viewType);
                    ErrorReporter22.report(message.toString());

                    ViewGroup currentParent = (ViewGroup) holder.itemView.getParent();
                    if (currentParent != null) {
                        ViewUtils5.removeView(holder.itemView, currentParent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter2.report(e);
            ErrorReporter5.log(e);
        }

        CrashContext.lastHolderClass = MusicCollectionViewHolder.class.getName();
        return holder;
    }

    public MusicCollectionAdapter(MusicGridHeaderHolder header, int columnCount, List items) {
        super();
        this.header = header;
        this.columnCount = columnCount;
        this.items = items;
    }
}
