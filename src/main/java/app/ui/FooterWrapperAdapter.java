/*
 * Wraps a DataListAdapter and adds one footer row after its items, marked by view type
 * Integer.MIN_VALUE. The footer sits after every wrapped item and shifts no index, so this class
 * handles counts, view types, span sizes and binding for the footer and passes every other
 * position unchanged to the wrapped adapter. The wrapped adapter's changes reach this adapter
 * through a MaterialAdapterObserver registered in the constructor. Footer creation and binding are
 * cast to FooterAdapter, so any concrete subclass must also be one.
 */
package app.ui;

import Y.ARunnableS106S0100000_21;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public abstract class FooterWrapperAdapter extends SpanAwareAdapter {
    public FooterWrapperAdapter(DataListAdapter wrappedAdapter, boolean hideWhenEmpty) {
        this.wrappedAdapter = wrappedAdapter;
        this.hideWhenEmpty = hideWhenEmpty;
        wrappedAdapter.registerAdapterDataObserver(new MaterialAdapterObserver(this));
        this.footerVisible = true;
    }

    @Override
    public final int getSpanSize(int position, GridLayoutManager layoutManager) {
        // The footer spans the full grid width. Other rows use the wrapped adapter's span size if
        // that adapter is span aware, and one column otherwise.
        return getItemViewType(position) == Integer.MIN_VALUE ? layoutManager.getSpanCount() :
                (this.wrappedAdapter instanceof SpanAwareAdapter ?
                        ((SpanAwareAdapter) this.wrappedAdapter).getSpanSize(position, layoutManager) : 1);
    }

    @Override
    public final int getItemCount() {
        int itemCount = this.wrappedAdapter.getItemCount();
        boolean z = this.hideWhenEmpty;
        // With 10 wrapped items the count is 11 and the footer is position 10. With no items and
        // hideWhenEmpty set the count is 0, so no footer appears on its own.
        return ((z && itemCount == 0) || !this.footerVisible) ? itemCount : itemCount + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // The footer is the position equal to the wrapped count, one past the last wrapped item.
        return (position == wrappedAdapter.getItemCount() && footerVisible) ? Integer.MIN_VALUE : wrappedAdapter.getItemViewType(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding the footer passes the current state from FooterAdapter, then hands the footer
        // view and a runnable built from the adapter to HandlerHook.viewPost.
        if (getItemViewType(position) == Integer.MIN_VALUE) {
            FooterAdapter footerAdapter = (FooterAdapter) this;
            footerAdapter.bindFooter(holder, footerAdapter.state);
            HandlerHook.viewPost(holder.itemView, new ARunnableS106S0100000_21(footerAdapter, 0));
            return;
        }
        wrappedAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (getItemViewType(position) == Integer.MIN_VALUE) {
            // Payloads are ignored for the footer, which is always fully rebound.
            onBindViewHolder(holder, position);
        } else {
            this.wrappedAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = (Integer.MIN_VALUE == viewType ?
                ((FooterAdapter) this).createFooter(parent) : wrappedAdapter.onCreateViewHolder(parent, viewType));
        if (holder != null) {
            // Failures while tagging are swallowed so that holder creation goes on.
            try {
                View view = holder.itemView;
                if (view != null) view.setTag(R.id.ec2, ViewTagHelper.getTagFor(parent));
            } catch (Throwable unused) { }
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode());

        // Detect and repair holders whose item view is already attached to a parent
        try {
            View view = holder.itemView;
            // RecyclerView rejects a newly created holder whose item view already has a parent.
            // Unless the catch_onCreateViewHolder_crash setting is off, such a view is reported
            // with its holder class, parent class and view type, then detached. A missing settings
            // manager or a failed read counts as on.
            if (view.getParent() != null) {
                boolean openProtector;
                try {
                    SettingsManager settingsManager = SettingsManager.getInstance();
                    openProtector = settingsManager == null ? true : SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                    openProtector = true;
                }
                if (openProtector) {
                    StringBuffer buffer = new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ");
                    buffer.append(holder.getClass().getName());
                    buffer.append(" parent ");
                    buffer.append(parent.getClass().getName());
                    buffer.append(" viewType ");
                    buffer.append(viewType);
                    ErrorReporter22.report(buffer.toString());

                    ViewGroup viewGroup = (ViewGroup) view.getParent();
                    if (viewGroup != null) {
                        ViewUtils5.removeFromParent(holder.itemView, viewGroup);
                    }
                }
            }
        } catch (Exception e2) {
            ExceptionReporter2.report(e2);
            ErrorReporter5.report(e2);
        }
        CrashContext.lastHolderClassName = holder.getClass().getName();

        return holder;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // super runs first and sets fullSpan for the header type. This line then overwrites
        // fullSpan with whether the row is the footer.
        if (layoutParams != null && (layoutParams instanceof FullSpanLayoutParams)) {
            ((FullSpanLayoutParams) layoutParams).fullSpan = getItemViewType(holder.getLayoutPosition()) == Integer.MIN_VALUE;
        }
    }
    public final RecyclerAdapter<RecyclerView.ViewHolder> wrappedAdapter;
    public final boolean hideWhenEmpty;
    /**
     * Set to true in the constructor and final, so the footer shows unless the list is hidden for
     * being empty.
     */
    public final boolean footerVisible;
}
