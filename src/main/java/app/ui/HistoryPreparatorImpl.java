/*
 * Bundles a parent view group and a holder adapter with two helpers, each of which is given this
 * object; HistoryHolderFactory reads parent and adapter from it every time it creates a holder.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.search.ecommerce.ECHistoryPreparator;

public final class HistoryPreparatorImpl implements ECHistoryPreparator {
    public final ViewGroup parent;
    public final HolderAdapter adapter;
    public final HistoryHolderFactory holderFactory;
    public final ExtraPreparator extraPreparator;

    public HistoryPreparatorImpl(ViewGroup parent, HolderAdapter adapter) {
        this.parent = parent;
        this.adapter = adapter;
        this.holderFactory = new HistoryHolderFactory(this);
        this.extraPreparator = new ExtraPreparator(this);
    }
}
