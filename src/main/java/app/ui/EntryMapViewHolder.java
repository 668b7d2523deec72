/*
 * Holder for WalletActivityBannerItemData rows. It keeps its parent ViewGroup and a String-keyed
 * map of ActivityDetailViewHolder instances. The map is a LinkedHashMap, so iterating over it
 * returns the holders in the order they were added.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EntryMapViewHolder extends LayoutViewHolder<WalletActivityBannerItemData> {
    public final Map<String, ActivityDetailViewHolder> holders;
    public final ViewGroup parent;

    public EntryMapViewHolder(final ViewGroup parent) {
        super(R.layout.gnx, parent);
        this.parent = parent;
        holders = new LinkedHashMap<>();
    }
}
