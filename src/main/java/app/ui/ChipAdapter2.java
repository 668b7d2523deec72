/*
 * Feeds the chip strip from the shared ChipListController: the item count and each bound label
 * come from the controller's list, read while holding the controller's own monitor so they stay
 * consistent with list swaps made by setItems. Each bound position gets its string and a selected
 * flag that is true only when the position equals the controller's selectedIndex.
 * onCreateViewHolder inflates one of two layouts and zeroes the top margin. It then tags the view
 * with parent data and detaches it if it arrived already attached, reporting that case, before
 * returning a ChipViewHolder2 wired to the same controller.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class ChipAdapter2 extends RecyclerAdapter {
    public final ChipListController controller;
    
    public ChipAdapter2(ChipListController controller) {
        super();
        this.controller = controller;
    }
    
    @Override
    public final int getItemCount() {
        // Locks the same monitor as ChipListController.setItems, so the count is never taken from
        // a half-replaced list; a null list counts as zero items.
        synchronized(controller) {
            return controller.items != null ? controller.items.size() : 0;
        }
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChipViewHolder2 chipHolder = (ChipViewHolder2) holder;
        ChipListController ctrl = controller;
        synchronized(ctrl) {
            if (ctrl.items != null) {
                // A null lookup result skips binding and leaves the recycled view as it was; while
                // selectedIndex holds its starting value of -1, no chip is marked selected.
                String item = (String) ListUtils17.getOrNull(position, ctrl.items);
                if (item != null) {
                    chipHolder.bind(item, ctrl.selectedIndex == position);
                }
            }
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // View type 0 uses one chip layout, and every other view type uses the second one.
        if (viewType == 0) {
            view = ViewUtils5.inflate(
                ViewUtils5.layoutInflaterFrom(parent.getContext()),
                R.layout.w2, parent, false
            );
        } else {
            view = ViewUtils5.inflate(
                ViewUtils5.layoutInflaterFrom(parent.getContext()),
                R.layout.vr, parent, false
            );
        }
        
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams;
        // RecyclerView.LayoutParams extends MarginLayoutParams, so the cast holds; the top margin
        // is forced to 0 while start, end and bottom keep their inflated values.
        if (lp instanceof RecyclerView.LayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) lp;
            if (marginParams != null) {
                RtlUtils4.applyMargins(
                    marginParams, view.getContext(),
                    marginParams.getMarginStart(), 0,
                    marginParams.getMarginEnd(), marginParams.bottomMargin,
                    true
                );
            }
        } else {
            marginParams = null;
        }
        ViewUtils5.setLayoutParams(view, marginParams);
        
        RecyclerView.ViewHolder holder = new ChipViewHolder2(controller, view);
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.createTagValue(parent));
            }
        } catch (Throwable t) { }
        
        // Records the creating parent by its identity hash on the item view.
        holder.itemView.setTag(R.id.xrv, parent.hashCode());
        try {
            // RecyclerView rejects a freshly created holder whose view already has a parent. When
            // the settings flag is on, the case is reported and the view is detached before
            // returning. The flag defaults to true, and it stays true when reading it throws.
            if (holder.itemView.getParent() != null) {
                boolean enabled = true;
                try {
                    enabled = SettingsManager.LIZLLL()
                        .LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) { }
                if (enabled) {
                    ErrorReporter22.reportError(
                        new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ChipViewHolder2.class.getName())
                            .append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString()
                    );
                    ViewGroup parentViewGroup = (ViewGroup) holder.itemView.getParent();
                    if (parentViewGroup != null) {
                        ViewUtils5.removeFromParent(holder.itemView, parentViewGroup);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        
        // Stores the holder class name in a shared static for crash context.
        CrashContext.viewHolderClassName = ChipViewHolder2.class.getName();
        return holder;
    }
}
