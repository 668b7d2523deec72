/*
 * Adapter part that inflates the emote package summary row and wraps it in a view holder sharing
 * one event listener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class EmotePackageSummaryViewHolderFactory extends app.ui.BaseEmoteAdapter {
    public final boolean useNewLayout;
    public final EmoteEventListener callback;

    public EmotePackageSummaryViewHolderFactory(EmoteEventListener callback) {
        this.callback = callback;
        // The flag is always true from this constructor, so hgy is the layout used and gs4 is
        // never chosen here.
        this.useNewLayout = true;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        int layoutRes = useNewLayout ? R.layout.hgy : R.layout.gs4;
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View itemView = ViewUtils5.inflate(inflater, layoutRes, parent, false);

        return new EmotePackageSummaryViewHolder(itemView, callback);
    }

}
