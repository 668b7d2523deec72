/*
 * Shows a list of strings as rounded rows and reports taps to a listener. Callers assign items and
 * listener directly, and getItemCount follows whatever list items holds at the moment. Each bind
 * sets the row text and builds a fresh ItemClickAction carrying that row's position and string,
 * which looks up listener only when tapped. onCreateViewHolder inflates the row, gives it a
 * rounded background, tags it and returns a ClickableViewHolder.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ClickableListAdapter extends RecyclerAdapter {

    /**
     * Read at tap time by ItemClickAction, so it may be set or replaced after rows are bound;
     * while it is null, taps do nothing.
     */
    public OnItemClickListener listener;
    /**
     * Starts as EmptyList2.INSTANCE; reassigning the field alone notifies RecyclerView of nothing,
     * so the caller has to trigger a refresh.
     */
    public List<String> items = EmptyList2.INSTANCE;

    public int getItemCount() {
        return items.size();
    }

    public ClickableListAdapter() {
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClickableViewHolder viewHolder = (ClickableViewHolder) holder;
        String pair = ListProtector.get(items, position);
        viewHolder.textView.setText(pair);
        View itemView = viewHolder.itemView;
        // A new action is built on every bind so it carries this bind's position and text rather
        // than those of an earlier row that reused this view.
        ViewUtils5.setClickListener(new ItemClickAction(this, position, pair), itemView);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils5.inflate(
                ViewUtils5.getInflater(parent.getContext()),
                R.layout.dpb,
                parent,
                false
        );
        // A builder is made for each created view; the corner radius is 8 dp passed through
        // DpConverter2.dpToPx.
        GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
        backgroundBuilder.backgroundColor = 2131099742;
        backgroundBuilder.cornerRadius = DpConverter2.dpToPx(8);
        itemView.setBackground(backgroundBuilder.build(parent.getContext()));
        RecyclerView.ViewHolder holder = new ClickableViewHolder(itemView);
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
                boolean catchCrash = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ClickableViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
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
        ViewHolderTracker.lastCreatedHolder = ClickableViewHolder.class.getName();
        return holder;
    }
}
