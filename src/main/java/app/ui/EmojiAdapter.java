/*
 * RecyclerView adapter for the emoji grid. EmojiPanel fills items and sets panel; each item's type
 * picks the holder: 0 text, 1 drawable image, 3 title, and any other value the generic emoji
 * holder. Binding passes the item to its holder and then gives the holder the panel as click
 * target, while type 2 cells are hidden instead. View creation tags each item view and, when a
 * remote setting allows, detaches it from an earlier parent.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class EmojiAdapter extends RecyclerAdapter {
    public EmojiPanel panel;
    /**
     * EmojiPanel.refreshEmojiList clears and refills this list directly and then notifies the
     * adapter.
     */
    public final List<EmojiItem> items = new ArrayList();
    public final LayoutInflater inflater;
    public final LifecycleOwner owner;

    @Override
    public final int getItemCount() {
        return ((ArrayList) this.items).size();
    }

    @Override
    public final long getItemId(int i) {
        // Ids equal positions, so an item's id changes whenever items shift.
        return (long) i;
    }

    @Override
    public final int getItemViewType(int i) {
        // A null item maps to type 2, the same type onBindViewHolder hides.
        BaseEmojiItem emojiItem = ListProtector.get(this.items, i);
        if (emojiItem == null) {
            return 2;
        }
        return emojiItem.getType();
    }

    public EmojiAdapter(Context context, LifecycleOwner lifecycleOwner) {
        this.inflater = ViewUtils.createInflater(context);
        this.owner = lifecycleOwner;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        View view;
        BaseBindingViewHolder baseBindingViewHolder = (BaseBindingViewHolder) viewHolder;
        // Type 2 cells are made invisible (4 is View.INVISIBLE) so they keep their grid slot; a
        // null item leaves the view as it was.
        EmojiItem emojiItem = ListProtector.get(this.items, i);
        if (emojiItem != null) {
            if (emojiItem.getType() == 2) {
                view = baseBindingViewHolder.itemView;
            } else {
                // bind runs before setPayload, so a holder sees the panel only after its first
                // bind returns.
                baseBindingViewHolder.bind(emojiItem, i);
                EmojiPanel emojiPanel = this.panel;
                if (emojiPanel != null) {
                    baseBindingViewHolder.setPayload(emojiPanel);
                    return;
                }
                return;
            }
        } else {
            return;
        }
        ViewUtils.setVisibility(4, view);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Non-title cells get full width (-1 is MATCH_PARENT) and a fixed 52dp height; title
        // holders keep their inflated params.
        int height = (int) ResourceUtils.dpToPx(52.0F);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, height);
        boolean catchCrash = true;
        RecyclerView.ViewHolder holder;
        if (i != 0) {
            if (i != 1) {
                if (i != 3) {
                    View view = ViewUtils.inflate(R.layout.grr, this.inflater, null);
                    holder = new EmojiItemViewHolder(view);
                    ViewUtils.setLayoutParams(holder.itemView, params);
                } else {
                    View view = ViewUtils.inflate(R.layout.gp6, this.inflater, null);
                    holder = new TitleViewHolder(view);
                }
            } else {
                LifecycleOwner lifecycleOwner = this.owner;
                View view = ViewUtils.inflate(R.layout.grr, this.inflater, null);
                holder = new DrawableEmojiViewHolder(view, lifecycleOwner);
                ViewUtils.setLayoutParams(holder.itemView, params);
            }
        } else {
            View view = ViewUtils.inflate(R.layout.gse, this.inflater, null);
            holder = new TextEmojiViewHolder(view);
            ViewUtils.setLayoutParams(holder.itemView, params);
        }
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                // Stores the fragment found for the parent; any failure of the lookup is swallowed
                // so creation goes on.
                itemView.setTag(R.id.ec2, FragmentFinder.find(viewGroup));
            }
        } catch (Throwable e) {
        }
        // Tags the view with the parent's hashCode.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // Detach an item view that already has a parent before RecyclerView adds it
        try {
            if (holder.itemView.getParent() != null) {
                try {
                    SettingsManager.getInstance().getClass();
                    // The setting defaults to true and stays true if reading it throws.
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    // The log line names the holder class, the parent class and the view type
                    // before the view is removed.
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.getClass().getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils.removeView(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // A failure during the check is reported and logged, and the holder is still returned.
            ExceptionReporter.report(e);
            ErrorLogger.log(e);
        }
        // Records the class of the last created holder in a shared static field.
        CrashContext.lastViewHolder = holder.getClass().getName();
        return holder;
    }
}
