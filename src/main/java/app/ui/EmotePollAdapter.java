/*
 * RecyclerView adapter for the poll detail list. Each position's view type is the numeric value of
 * its item's type. OPTION_VOTE rows get an inflated PollEmoteViewHolder tied to the detail view
 * model. Every other type gets a bare PollViewHolder over an empty FrameLayout, whose bindItem
 * does nothing. Binding hands each item, together with the view model's poll source, to its
 * holder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.vm.EmotePollDetailVM;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class EmotePollAdapter extends EmotePollOptionAdapterBase {

    public final EmotePollDetailVM vm;

    public EmotePollAdapter(ArrayList<PollItem> arrayList, EmotePollDetailVM emotePollDetailVM) {
        super(arrayList);
        this.vm = emotePollDetailVM;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // The item count and the view types both come from the same items list, so positions map
        // one to one onto items.
        return ListProtector.get(this.items, i).getType().getValue();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof PollViewHolder) {
            PollViewHolder holder = (PollViewHolder) viewHolder;
            if (holder != null) {
                // The poll source is fetched from the view model on every bind, so each row is
                // bound with the current value.
                holder.bindItem(ListProtector.get(this.items, i), this.vm.getPollSource());
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = ViewUtils5.getLayoutInflater(parent.getContext());
        if (i == PollItemType.OPTION_VOTE.getValue()) {
            holder = new PollEmoteViewHolder(ViewUtils5.inflate(inflater, R.layout.guk, parent, false), this.vm);
        } else {
            // Unknown types still get a holder, so RecyclerView always receives one; the empty
            // frame simply shows nothing.
            holder = new PollViewHolder(new FrameLayout(parent.getContext()));
        }
        // Tagging the item view with a value found from the parent is best effort; any throwable
        // is swallowed and holder creation goes on.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.find(parent));
            }
        } catch (Throwable unused) {
        }
        // Stores the parent's hash code on the item view as a tag.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // A newly created item view that already has a parent cannot be attached by
            // RecyclerView. When the remote switch allows it, the case is reported and the view is
            // detached from that parent first. The switch defaults to true and stays true when
            // reading it throws.
            if (holder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.getInstance().getClass();
                    z = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    ErrorReporter22.reportError(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(holder.getClass().getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup = (ViewGroup) holder.itemView.getParent();
                    if (viewGroup != null) {
                        ViewUtils5.removeFromParent(holder.itemView, viewGroup);
                    }
                }
            }
        } catch (Exception e) {
            // Failures inside this check are reported and logged, and the holder is still
            // returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.log(e);
        }
        // Keeps the class name of the most recently created holder in a shared static field,
        // overwritten on every creation.
        CrashContext.holderClassName = holder.getClass().getName();
        return holder;
    }
}
