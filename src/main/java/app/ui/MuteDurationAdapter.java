/*
 * RecyclerView adapter that lists mute durations. Each row shows a label and a radio button, which
 * is checked when the row's duration equals the selected rule's durationSecond. Each row also gets
 * a click listener tied to this adapter and its duration. New holders are tagged and detached from
 * any stale parent before they are returned.
 */
package app.ui;

import listeners.MergedClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import webcast.api.room.MuteRule;

public final class MuteDurationAdapter extends RecyclerAdapter {
    /**
     * May be null, in which case the adapter reports zero rows.
     */
    public final List<MuteDuration> items;
    /**
     * Rule whose duration is shown as checked; if it is null, every radio button stays unchecked.
     */
    public final MuteRule selectedRule;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MuteDurationViewHolder durationViewHolder = (MuteDurationViewHolder) holder;
        List<MuteDuration> list = items;
        if (list != null) {
            MuteDuration muteDuration = ListProtector.get(list, position);
            // A null entry leaves that row unbound.
            if (muteDuration != null) {
                TextView textView = durationViewHolder.labelView;
                if (textView != null) {
                    textView.setText(MuteDurationUtils.getLabel(muteDuration));
                }
                CompoundButton radioButton = durationViewHolder.radioButton;
                if (radioButton != null) {
                    MuteRule muteRule = selectedRule;
                    // Example: a rule with durationSecond 30 checks only the row whose duration is
                    // 30.
                    radioButton.setChecked(muteRule != null && muteDuration.duration == muteRule.durationSecond);
                }
                ViewUtils5.setOnClickListener(new MergedClickListener(this, muteDuration, 20), durationViewHolder.itemView);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils5.inflate(ViewUtils5.inflaterOf(parent.getContext()), R.layout.hcx, parent, false);
        RecyclerView.ViewHolder holder = new MuteDurationViewHolder(view);
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                // Tagging errors are swallowed so they never stop holder creation.
                itemView.setTag(R.id.ec2, ParentTagProvider.getTag(parent));
            }
        } catch (Throwable ignored) {
        }
        // Stores the parent's hash code on the item view under its own tag key.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        // An item view that is still attached elsewhere would crash RecyclerView, so detach it first
        try {
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance();
                    // Remote setting, defaulting to true; if reading it throws, the default stays
                    // and the view is still detached.
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                if (catchCrash) {
                    // Logs the holder class, parent class and view type, then removes the view
                    // from its current parent.
                    CrashLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(MuteDurationViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils5.removeView(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            // A failure on the detach path is reported and recorded, and the holder is still
            // returned.
            ExceptionReporter.report(e);
            ExceptionMonitor.record(e);
        }
        // Records the class name of the last created holder in a shared static field.
        ViewHolderTracker.lastCreatedHolder = MuteDurationViewHolder.class.getName();
        return holder;
    }

    @Override
    public final int getItemCount() {
        List<MuteDuration> list = items;
        return list != null ? list.size() : 0;
    }

    public MuteDurationAdapter(List<MuteDuration> list, MuteRule muteRule) {
        this.items = list;
        this.selectedRule = muteRule;
    }
}
