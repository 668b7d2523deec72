package app.ui;

import android.view.View;

// PoiSearchViewHolder: pairs a view with its location source
public final class PoiSearchViewHolder {
    public final View view;
    public final LocationSource locationSource;

    /**
     * Pairs a view with its location source. Neither argument is checked for null.
     */
    public PoiSearchViewHolder(View view, LocationSource locationSource) {
        this.view = view;
        this.locationSource = locationSource;
    }
}
