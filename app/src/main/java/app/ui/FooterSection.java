/*
 * Footer section with a settable view type starting at 16187392, inside isWrapperViewType's range;
 * isEnable returns false, so getFooterCount yields 0 and no footer row is counted.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterSection extends SectionBase {
    public int viewType = 16187392;

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        throw new NullPointerException();
    }

    @Override
    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getViewType() {
        return viewType;
    }

    @Override
    public final boolean isEnable() {
        return false;
    }
}
