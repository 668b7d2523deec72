/*
 * Fallback holder backed by an empty View, which the feed adapter creates for view types with no
 * factory.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacerViewHolder extends BaseViewHolder5<Object> {

    public final ViewGroup parentGroup;

    public SpacerViewHolder(ViewGroup parent) {
        super(new View(parent.getContext()));
        parentGroup = parent;
    }

    @Override
    public void bind(int position, Object data) {
        // Before the parent's first layout pass its measured width is 0, so the spacer is then
        // zero wide; its height is always 1 pixel.
        int width = parentGroup.getMeasuredWidth();
        ViewUtils5.setLayoutParams(itemView,
                new RecyclerView.LayoutParams(width, 1));
    }

}
