/*
 * Delegate that inflates divider rows and makes sure each holder's dismiss listener is this
 * delegate's listener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class DividerDelegate extends EoyBaseAdapter {
    public final OnInviteDismissListener dismissListener;

    public DividerDelegate(OnInviteDismissListener onInviteDismissListener) {
        this.dismissListener = onInviteDismissListener;
    }

    @Override
    public final void bindWithPayloads(RecyclerView.ViewHolder viewHolder, Object obj, List list) {
        ((DividerViewHolder3) viewHolder).listener = this.dismissListener;
        // The listener is set again on every bind because the holder's recycle() sets it to null;
        // without this, a recycled holder would still hold that null.
        bindItem(viewHolder, obj);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The holder also receives the listener when it is created, so the first bind and every
        // later bind see the same listener.
        return new DividerViewHolder3(ViewUtils5.inflate(layoutInflater, R.layout.hci, viewGroup, false), this.dismissListener);
    }
}
