/*
 * Wraps an adapter and puts one header row in front of its items, marked by view type
 * Integer.MIN_VALUE + 2. Each non-header position is shifted down by getHeaderCount before it goes
 * to the wrapped adapter. A HeaderDataObserver shifts the wrapped adapter's own change events up
 * by the same amount. hideWhenEmpty is always true here, so the header is hidden while the wrapped
 * adapter is empty; setHeaderVisible can also turn it off.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public abstract class HeaderWrapperAdapter extends SpanAwareAdapter {
    public abstract RecyclerView.ViewHolder createHeader(ViewGroup parent);

    public abstract void bindHeader(RecyclerView.ViewHolder holder);

    public HeaderWrapperAdapter(RecyclerAdapter<RecyclerView.ViewHolder> wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        this.hideWhenEmpty = true;
        wrappedAdapter.registerAdapterDataObserver(new HeaderDataObserver(this));
        this.headerVisible = true;
    }

    @Override
    public final int getSpanSize(int position, GridLayoutManager layoutManager) {
        // The header spans the whole grid. Other positions are shifted back to wrapped positions
        // before a span-aware wrapped adapter is asked for their span.
        return getItemViewType(position) == Integer.MIN_VALUE + 2 ? layoutManager.getSpanCount() :
                (wrappedAdapter instanceof SpanAwareAdapter ?
                        ((SpanAwareAdapter) wrappedAdapter).getSpanSize(position - getHeaderCount(), layoutManager) : 1);
    }
    public final int getHeaderCount() {
        int itemCount = wrappedAdapter.getItemCount();
        boolean z = this.hideWhenEmpty;
        // Returns 1 or 0. With 5 wrapped items and a visible header it is 1; with no wrapped items
        // it is 0 whatever headerVisible holds.
        return ((z && itemCount == 0) || !headerVisible) ? 0 : 1;
    }
    public final void setHeaderVisible(boolean headerVisible) {
        // If the value does not change, no notification is sent.
        if (this.headerVisible == headerVisible) {
            return;
        }
        boolean z = this.hideWhenEmpty;
        // While the wrapped list is empty the header is already hidden, so the request is dropped
        // and headerVisible keeps its old value.
        if (z && wrappedAdapter.getItemCount() == 0) {
            return;
        }
        this.headerVisible = headerVisible;
        // The header always sits at position 0, so showing or hiding it inserts or removes only
        // that row.
        if (headerVisible) {
            notifyItemInserted(0);
        } else {
            notifyItemRemoved(0);
        }
    }

    @Override
    public final int getItemCount() {
        // With 5 wrapped items and a header, this returns 6.
        return wrappedAdapter.getItemCount() + getHeaderCount();
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is the header while headerVisible is set. Position 3 then maps to wrapped
        // position 2.
        return (headerVisible && position == 0) ? Integer.MIN_VALUE + 2 :
                wrappedAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == Integer.MIN_VALUE + 2) {
            bindHeader(viewHolder);
        } else {
            wrappedAdapter.onBindViewHolder(viewHolder, position - getHeaderCount());
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        if (getItemViewType(position) == Integer.MIN_VALUE + 2) {
            // Payloads are ignored for the header, which is always fully rebound.
            onBindViewHolder(viewHolder, position);
        } else {
            wrappedAdapter.onBindViewHolder(viewHolder, position - getHeaderCount(), payloads);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -2147483646 equals Integer.MIN_VALUE + 2, the header view type.
        RecyclerView.ViewHolder holder = (-2147483646 == viewType ?
                createHeader(parent) : wrappedAdapter.onCreateViewHolder(parent, viewType));
        if (holder != null) {
            try {
                View view = holder.itemView;
                if (view != null) view.setTag(R.id.ec2, ViewTagHelper.getTagFor(parent));
            } catch (Throwable unused) { }
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode());

        // Detect and repair holders whose item view is already attached to a parent
        try {
            View view = holder.itemView;
            // Uses the same guard as FooterWrapperAdapter. An item view that already has a parent
            // is reported with its holder class, parent class and view type, then detached, unless
            // the setting is off.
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

    public final RecyclerAdapter<RecyclerView.ViewHolder> wrappedAdapter;

    public final boolean hideWhenEmpty;
    public boolean headerVisible;
}
