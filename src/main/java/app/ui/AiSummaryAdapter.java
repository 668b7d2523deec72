/*
 * A RecyclerView adapter that shows AiSummaryItem entries, each in a BoardSpanViewHolder panel.
 * onCreateViewHolder inflates the row layout and tags it. If the new view already has a parent and
 * the catch setting allows, it reports this and detaches the view. onBindViewHolder binds the item
 * at the position with the shared scope and view model. It then installs a listener that hands the
 * item and its board container to bigImageAction and logs a big-style click. The adapter only
 * reads items, and getItemCount follows that list's current size.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.aisummary.AiSummaryViewModel;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AiSummaryAdapter extends RecyclerAdapter {
    public AiSummaryAdapter(LifecycleCoroutineScope scope, AiSummaryViewModel aiSummaryViewModel, BigImageItemAction bigImageAction) {
        this.scope = scope;
        this.viewModel = aiSummaryViewModel;
        this.bigImageAction = bigImageAction;
        // The list starts empty, so no rows appear until entries are added to it.
        this.items = new ArrayList<>();
    }

    public final LifecycleCoroutineScope scope;

    public final AiSummaryViewModel viewModel;

    /**
     * BigTemplateClickListener invokes this with the clicked item and that row's DSL board
     * container.
     */
    public final Function2<AiSummaryItem, ViewGroup, Unit> bigImageAction;

    public final List<AiSummaryItem> items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BoardSpanViewHolder viewHolder = (BoardSpanViewHolder) holder;
        Logger.debug("AiSummary", "onBindViewHolder, position: " + position);
        // The position comes from RecyclerView and should lie within 0..items.size()-1. The read
        // goes through ListProtector instead of a direct get.
        AiSummaryItem item = ListProtector.get(this.items, position);
        viewHolder.panel.bind(this.scope, this.viewModel, item, true);
        // A new listener on each bind captures this item and holder, so a recycled row clicks
        // through to its current item and not a previous one.
        ViewUtils5.setClickListener(viewHolder.container, new BigTemplateClickListener(this, item, viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger.debug("AiSummary", "onCreateViewHolder");
        // The false flag follows the LayoutInflater attachToRoot convention, which leaves the view
        // unattached so RecyclerView can attach it itself.
        View view = ViewUtils5.inflate(ViewUtils5.getInflater(parent.getContext()), R.layout.fxp, parent, false);
        RecyclerView.ViewHolder holder = new BoardSpanViewHolder(view);
        // Any failure while resolving the tag is swallowed, so tagging can never prevent the
        // holder from being created.
        try {
            View holderItemView = holder.itemView;
            if (holderItemView != null) {
                holderItemView.setTag(R.id.ec2, ViewTagHelper.resolveTag(parent));
            }
        } catch (Throwable ignored) {
        }
        // Stores the parent's hash code on the item view under a separate tag id.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // A freshly inflated item view should have no parent; detach it if it does
            if (holder.itemView.getParent() != null) {
                // This defaults to true, so the detach runs unless the setting is explicitly
                // false. A throwing lookup also leaves it true.
                boolean catchCrash = true;
                try {
                    catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                if (catchCrash) {
                    // Logs the holder class, the parent class and the viewType before detaching,
                    // so the report identifies which list hit the case.
                    ErrorReporter.error(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(BoardSpanViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup itemParent = (ViewGroup) holder.itemView.getParent();
                    if (itemParent != null) {
                        // Android rejects adding a child that already has a parent, so the view is
                        // removed first to let RecyclerView attach it.
                        ViewUtils5.removeViewFromParent(holder.itemView, itemParent);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions in the parent check go to both reporters, and the holder is still
            // returned below.
            ExceptionReporter.report(e);
            ErrorReporter5.logException(e);
        }
        // Records the holder class name in a shared static field just before returning.
        CrashContext.tag = BoardSpanViewHolder.class.getName();
        return holder;
    }
}
