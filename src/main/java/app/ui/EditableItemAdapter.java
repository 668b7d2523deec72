/*
 * RecyclerView adapter that shows each GenItem's text in a TuxTextView. Each bind attaches an
 * EditableItemClickListener, which later reads and changes this adapter's public items list and
 * listener, and then reports the bound item. View holders are inflated from one layout and tagged
 * with data from the parent. A guard detaches an item view that arrives already attached.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.creative.model.photomode.GenItem;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class EditableItemAdapter extends RecyclerAdapter {
    public final VideoPublishEditModel editModel;
    /**
     * Public and mutable so the click listener can remove entries from it; the adapter itself
     * never adds items.
     */
    public List<GenItem> items;
    public EditableItemListener listener;

    public EditableItemAdapter(VideoPublishEditModel videoPublishEditModel) {
        this.editModel = videoPublishEditModel;
        // Starts empty; the 15 is only the initial capacity.
        this.items = new ArrayList(15);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextBackgroundHolder holder = (TextBackgroundHolder) viewHolder;
        holder.textView.setText(ListProtector.get(this.items, i).text);
        TuxTextView tuxTextView = holder.textView;
        // A new listener is made on every bind and keeps the holder rather than the index, so a
        // click uses the holder's position at click time.
        ViewUtils5.setClickListener(new EditableItemClickListener(holder, this), tuxTextView);
        EditableItemListener editableItemListener = this.listener;
        // The listener is optional, and it hears every bind, rebinds included, after the text is
        // set.
        if (editableItemListener != null) {
            editableItemListener.onItemBound(ListProtector.get(this.items, i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without attaching it to the parent, and its root must be a
        // FrameLayout or this cast fails.
        FrameLayout layout = (FrameLayout) ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(parent.getContext()), R.layout.d1m, parent, false);
        RecyclerView.ViewHolder holder = new TextBackgroundHolder(layout);
        // Any failure while copying the parent's tag onto the item view is swallowed so that
        // creation still succeeds.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ParentTagProvider.getTag(parent));
            }
        } catch (Throwable e) {
        }
        // Tags the item view with the parent's hash code so the owning RecyclerView can be
        // identified later.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        // A freshly created item view must not be attached yet; detach it if it is
        try {
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance();
                    // The switch defaults to true and stays true if the settings lookup throws;
                    // when it is false, an attached view is left where it is.
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    // The log names the holder class, the parent class and the viewType for
                    // diagnosis.
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(TextBackgroundHolder.class.getName()).append(" parent ")
                            .append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
                    ViewGroup itemParent = (ViewGroup) holder.itemView.getParent();
                    if (itemParent != null) {
                        ViewUtils5.removeViewFrom(holder.itemView, itemParent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter.report(e);
            ExceptionLogger.log(e);
        }
        // Records in a static field which holder class was created last.
        ViewHolderTracker.lastHolderClassName = TextBackgroundHolder.class.getName();
        return holder;
    }
}
