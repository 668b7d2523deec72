/*
 * An adapter delegate that creates InviteCardViewHolder rows, each given the refresh listener
 * supplied at construction.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class InviteCardDelegate extends EoyBaseAdapter {
    public final OnInviteRefreshListener refreshListener;

    public InviteCardDelegate(OnInviteRefreshListener onInviteRefreshListener) {
        this.refreshListener = onInviteRefreshListener;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // All created holders share that one listener, so a refresh request from any card reaches
        // the same place.
        return new InviteCardViewHolder(ViewUtils5.inflate(layoutInflater, R.layout.hcg, viewGroup, false), this.refreshListener);
    }
}
