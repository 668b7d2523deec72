/*
 * Shows badge icons in a RecyclerView, choosing a text row or an image row from each icon's
 * iconType, and reports taps through BadgeActionListener. The icons list starts empty and nothing
 * in this class adds to it; getItemCount, getItemViewType and binding all read it directly.
 * onCreateViewHolder inflates the row for the view type, tags it, and when the new view already
 * has a parent it reports this and detaches it, unless a setting turns that off. onBindViewHolder
 * fills the text or image, fixes the row size and attaches a BadgeIconClickListener that reads
 * selectedTab when tapped.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.emoji.BadgeIcon;
import com.bytedance.android.live.base.model.emoji.BadgeIconTab;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class GamePreparationBadgeAdapter extends RecyclerAdapter {
    public final Context context;
    public final List<BadgeIcon> icons;
    public final BadgeActionListener listener;
    /**
     * Read on every tap; while it is null, taps on icons are ignored.
     */
    public BadgeIconTab selectedTab;

    @Override
    public final int getItemCount() {
        return this.icons.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // The icon's iconType is the view type; onCreateViewHolder treats 2 as an image row and
        // any other value as a text row.
        return ListProtector.get(this.icons, i).iconType;
    }

    public GamePreparationBadgeAdapter(Context context, BadgeActionListener badgeActionListener) {
        this.context = context;
        this.listener = badgeActionListener;
        this.icons = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BadgeViewHolder badgeViewHolder = (BadgeViewHolder) viewHolder;
        BadgeIcon badgeIcon = ListProtector.get(this.icons, i);
        if (badgeViewHolder instanceof BadgeTextViewHolder) {
            ((BadgeTextViewHolder) badgeViewHolder).textView.setText(badgeIcon.iconStr);
        } else if (badgeViewHolder instanceof BadgeImageViewHolder) {
            ImageLoader2.getInstance().setUrl(badgeIcon.iconUrl).into(((BadgeImageViewHolder) badgeViewHolder).imageView);
        }
        // Each row fills the parent width and is 62 dp tall, converted to pixels here.
        ViewUtils5.setLayoutParams(badgeViewHolder.itemView, new ViewGroup.LayoutParams(-1, (int) DisplayUtils3.dpToPx(62.0f)));
        // A new listener is made on each bind so it holds the icon now at this position, not the
        // one a recycled row showed before.
        ViewUtils5.setOnClickListener(new BadgeIconClickListener(this, badgeIcon), badgeViewHolder.itemView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        if (i == 2) {
            viewHolder = new BadgeImageViewHolder(ViewUtils5.inflate(ViewUtils5.from(viewGroup.getContext()), R.layout.h3r, viewGroup, false));
        } else {
            viewHolder = new BadgeTextViewHolder(ViewUtils5.inflate(ViewUtils5.from(viewGroup.getContext()), R.layout.h3o, viewGroup, false));
        }
        try {
            if (viewHolder.itemView != null) {
                // Errors while tagging are swallowed so that holder creation still goes ahead.
                viewHolder.itemView.setTag(R.id.ec2, ViewTagHelper.find(viewGroup));
            }
        } catch (Throwable ignored) {
        }
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            if (viewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.getInstance().getClass();
                    // The value defaults to true and stays true if reading the setting throws, so
                    // the report and detach run unless the setting is explicitly false.
                    z = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                if (z) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(viewHolder.getClass().getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) viewHolder.itemView.getParent();
                    if (parent != null) {
                        // RecyclerView cannot add a view that already has a parent, so the row is
                        // detached from that parent first.
                        ViewUtils5.removeFromParent(viewHolder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Records the class name of the most recently created holder in a shared static field.
        CrashContext.holderClassName = viewHolder.getClass().getName();
        return viewHolder;
    }
}
