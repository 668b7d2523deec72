/*
 * List adapter delegate that creates PlaybookViewHolder2 rows from a layout, passing each row the
 * shared session provider and event handler. It registers one PlaybookLoadCallback with the
 * session provider when a holder is attached and unregisters it when a holder is detached. Both
 * steps are skipped when the provider is null.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PlaybookListDelegate extends EoyBaseAdapter {
    public final PlaybookLoadCallback loadCallback;
    public final LinkSessionProvider sessionProvider;
    public final GuestEventHandler eventHandler;

    public PlaybookListDelegate(LinkSessionProvider linkSessionProvider, GuestEventHandler guestEventHandler) {
        this.sessionProvider = linkSessionProvider;
        this.eventHandler = guestEventHandler;
        // One callback instance is kept so removeCallback receives the same object that
        // addCallback got.
        this.loadCallback = new PlaybookLoadCallback(this);
    }

    @Override // app.ui.EoyBaseAdapter
    public final void bindItem(RecyclerView.ViewHolder viewHolder, Object obj, List list) {
        // The payload list is ignored, so payload updates fall back to a full bind.
        bindItem(viewHolder, obj);
    }

    @Override // app.ui.EoyBaseAdapter
    public final RecyclerView.ViewHolder createHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new PlaybookViewHolder2(ViewUtils5.inflate(layoutInflater, R.layout.h8f, viewGroup, false), this.sessionProvider, this.eventHandler);
    }

    @Override // app.ui.EoyBaseAdapter
    public final void onHolderAttached(RecyclerView.ViewHolder viewHolder) {
        GuestUserManager2 guestUserManager = this.sessionProvider;
        if (guestUserManager != null) {
            guestUserManager.addCallback(this.loadCallback);
        }
    }

    @Override // app.ui.EoyBaseAdapter
    public final void onHolderDetached(RecyclerView.ViewHolder viewHolder) {
        GuestUserManager2 guestUserManager = this.sessionProvider;
        if (guestUserManager != null) {
            guestUserManager.removeCallback(this.loadCallback);
        }
    }
}
