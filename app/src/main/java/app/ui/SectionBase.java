/*
 * Holds a section's bound holder, its item view and an attached flag; recycleSection marks the
 * holder unrecyclable, clears all three and bumps the view type by one, e.g. 16121856 to 16121857.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionBase implements Section {
    public boolean attached;
    public View view;
    public RecyclerView.ViewHolder holder;

    public int getEnabledCount() {
        return isEnable() ? 1 : 0;
    }

    public final void bindHolder(RecyclerView.ViewHolder holder) {
        this.holder = holder;
        view = holder == null ? null : holder.itemView;
    }

    public final void recycleSection() {
        if (holder != null) {
            holder.setIsRecyclable(false);
        }
        bindHolder(null);
        attached = false;
        setViewType(getViewType() + 1);
    }

}
