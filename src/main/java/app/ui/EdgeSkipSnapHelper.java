/*
 * A snap helper that never settles on the first or last adapter position. When the base helper
 * picks either edge, it returns the neighbouring view instead. It then reports the chosen
 * position, shifted down by one, to every registered listener.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class EdgeSkipSnapHelper extends RecyclerAdapterBase {
    public List<ModeSelectionListener> scrollListeners;

    @Override // app.ui.BaseSnapHelper
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        int viewAdapterPosition;
        View findSnapView = super.findSnapView(layoutManager);
        if (findSnapView != null) {
            viewAdapterPosition = ((RecyclerView.LayoutParams) findSnapView.getLayoutParams()).getViewAdapterPosition();
            if (viewAdapterPosition == 0) {
                // findViewByPosition returns null when position 1 is not laid out, so callers can
                // still get null back here.
                findSnapView = layoutManager.findViewByPosition(1);
                viewAdapterPosition = 1;
            } else if (viewAdapterPosition == layoutManager.getItemCount() - 1) {
                viewAdapterPosition = layoutManager.getItemCount() - 2;
                findSnapView = layoutManager.findViewByPosition(viewAdapterPosition);
            }
        } else {
            viewAdapterPosition = -1;
        }
        // Positions are reported shifted down by one. Snapping to adapter position 1 reports 0,
        // and having no snap view reports -2.
        int i = viewAdapterPosition - 1;
        List<ModeSelectionListener> list = this.scrollListeners;
        if (list != null && !list.isEmpty()) {
            for (ModeSelectionListener listener : this.scrollListeners) {
                listener.onPositionChanged(i);
            }
        }
        return findSnapView;
    }
}
