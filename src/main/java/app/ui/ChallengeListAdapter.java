/*
 * Binds a list of ChallengeItem entries into rows that show "# " plus the challenge name on a
 * rounded background. The adapter hands itself to each ChallengeViewHolder as its click listener,
 * and onItemClick relays to the external click listener only when one was given. Each bind first
 * tells the bind listener which position is being bound, then fills the row.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ChallengeListAdapter extends RecyclerAdapter implements ItemClickListener {
    public ChallengeListAdapter(List challenges, LoadingItemClickListener clickListener, LoadingItemSelectListener selectListener) {
        this.challenges = challenges;
        this.itemClickListener = clickListener;
        this.itemSelectListener = selectListener;
    }

    /**
     * Read on every count and bind call, so its current size is the row count.
     */
    public final List<ChallengeItem> challenges;
    public final ItemClickListener itemClickListener;
    public final ItemBindListener itemSelectListener;

    @Override
    public final int getItemCount() {
        return this.challenges.size();
    }
    @Override
    public final void onItemClick(int position,View view) {
        if(this.itemClickListener != null) {
            this.itemClickListener.onItemClick(position,view);
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        ChallengeViewHolder holder = (ChallengeViewHolder) viewHolder;
        // Called with no null check, so the select listener passed to the constructor must be
        // non-null.
        this.itemSelectListener.onItemBind(position);
        ChallengeItem item = ListProtector.get(this.challenges, position);
        TextView titleView = holder.titleView;
        if(titleView != null) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            // For a challenge named "dance" the title becomes "# dance".
            sb.append("# ");
            sb.append(item.challenge.challengeName);
            titleView.setText(StringBuilderUtils.toText(sb));
        }

        int index = item.index;
        // The background goes onto the same title view, not the whole row; the corner radius comes
        // from a button dimen token and the item's index is used as the color alias.
        View backgroundView = holder.titleView;
        if(backgroundView != null) {
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.cornerRadius = (float) ButtonDimenTokens.getDimenToken499();
            builder.colorAlias = index;
            Context context = holder.itemView.getContext();
            backgroundView.setBackground(builder.build(context));
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        // Inflated with attachToRoot false, so the parent does not receive the row at inflation
        // time.
        ChallengeViewHolder holder = new ChallengeViewHolder(ViewUtils.inflate(ViewUtils.layoutInflater(parent.getContext()),
                R.layout.r7, parent, false), this);
        // Any failure while tagging is swallowed, so a bad tag never blocks creating the holder.
        try {
            View itemView = holder.itemView;
            if(itemView != null)
                itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(parent));
        } catch(Throwable unused) {}
        holder.itemView.setTag(R.id.xrv, parent.hashCode());
        // an item view that still has a parent is detached, unless the setting turns this off
        try {
            if(holder.itemView.getParent() != null) {
                boolean shouldCatch = Boolean.TRUE.booleanValue();
                try {
                    // The setting defaults to true, and if reading it throws the flag stays true,
                    // so detaching is on unless the setting says otherwise.
                    shouldCatch = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch(Exception unused) {}
                if(shouldCatch) {
                    // The warning names the holder class, the parent class and the requested view
                    // type.
                    ErrorReporter.reportWarning(new StringBuffer().append("onCreateViewHolder getParent() != null crash hook, holder ").append(ChallengeViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(pos).toString());
                    ViewGroup parentContainer = (ViewGroup) holder.itemView.getParent();
                    if(parentContainer != null)
                        ViewUtils.detachFromParent(holder.itemView,parentContainer);
                }
            }
        } catch(Exception e) {
            // Any error in the detach path is reported and logged, and the holder is still
            // returned.
            ExceptionReporter.report(e);
            ExceptionLogger.log(e);
        }
        // Records the class of the most recently created holder in a shared static.
        CrashContext.holderClassName = ChallengeViewHolder.class.getName();
        return holder;
    }
}
