/*
 * Supplies billboard pages to a RecyclerView from an AdapterList of BoardPageData. A page with
 * board params gets view type 1 and a BillboardBoardHolder in a full-size FrameLayout. Any other
 * page gets a BasicPageVH inflated from a layout. Attach and detach events pass straight to the
 * holder. Creation tags each item view, clears a stray parent and records the holder class in
 * CrashContext.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.billboard.ui.page.BasicPageVH;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

public final class BillboardAdapter extends RecyclerAdapter {
    public final BillboardCallback4 callback;
    public final AdapterList<BoardPageData> items;

    @Override
    public final int getItemCount() {
        return this.items.data.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 marks a page that carries board params and selects the board branch in
        // onCreateViewHolder. Every other page gets type 0.
        return ListProtector.get(this.items.data, position).boardParams != null ? 1 : 0;
    }

    public BillboardAdapter(BillboardCallback4 callback) {
        this.callback = callback;
        // The list is built with this adapter and a diff callback. getItemCount and the bind path
        // read its data field directly.
        this.items = new AdapterList<>(this, new BillboardDiffCallback());
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ((BillboardViewHolder) holder).onAttach();
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ((BillboardViewHolder) holder).onDetach();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BoardPageData data = ListProtector.get(this.items.data, position);
        ((BillboardViewHolder) holder).bind(data, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder stub;
        if (viewType == 1) {
            FrameLayout layout = new FrameLayout(parent.getContext());
            // -1 is MATCH_PARENT for both width and height, so the board container fills the page.
            ViewUtils5.applyLayoutParams(layout, new ViewGroup.LayoutParams(-1, -1));
            stub = new BillboardBoardHolder(layout, this.callback);
        } else {
            View view = ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(parent.getContext()), R.layout.fzq, parent, false);
            stub = new BasicPageVH(view, this.callback);
        }

        // A failed fragment lookup is swallowed, so tagging can never stop holder creation.
        try {
            View itemView = stub.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.findFragment(parent));
            }
        } catch (Throwable t) {
        }

        stub.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));

        // RecyclerView cannot add a view that already has a parent. When the
        // catch_onCreateViewHolder_crash setting is on, such a case is reported with the holder,
        // parent and view type, and the view is detached. The setting defaults to true, and also
        // counts as true if reading it throws.
        try {
            if (stub.itemView.getParent() != null) {
                boolean enabled = true;
                try {
                    SettingsManager.getInstance().getClass();
                    enabled = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }

                if (enabled) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("onCreateViewHolder getParent() != null crash hook");
                    sb.append(", holder ");
                    sb.append(stub.getClass().getName());
                    sb.append(" parent ");
                    sb.append(parent.getClass().getName());
                    sb.append(" viewType ");
                    sb.append(viewType);
                    ErrorReporter22.report(sb.toString());
                    ViewGroup parentViewGroup = (ViewGroup) stub.itemView.getParent();
                    if (parentViewGroup != null) {
                        ViewUtils5.removeFromParent(stub.itemView, parentViewGroup);
                    }
                }
            }
        } catch (Exception e) {
            // A failure in this check goes to both reporters, and the holder is still returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }

        CrashContext.holderClassName = stub.getClass().getName();
        return stub;
    }
}
