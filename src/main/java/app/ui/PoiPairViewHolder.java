/*
 * A view binding that holds two chip views and reports the first chip as its root.
 */
package app.ui;

import android.view.View;

public final class PoiPairViewHolder implements PoiViewBinding {
    public final ChipView2 first;
    public final ChipView2 second;

    @Override
    public final View getRoot() {
        // The root is the first chip itself, so the second chip is reached only through its field.
        return this.first;
    }

    public PoiPairViewHolder(ChipView2 first, ChipView2 second) {
        this.first = first;
        this.second = second;
    }
}
