/*
 * Pads every item by spacing on both sides and doubles it on the outer side of the first and last
 * items, since the only constructor leaves edgeOverride null.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 边缘间距装饰器
 */
public class EdgeSpacingDecoration12 extends ItemSpacingDecoration5 {
    public final int spacing;
    public final Integer edgeOverride;

    public EdgeSpacingDecoration12(int i) {
        this.spacing = i;
        this.edgeOverride = null;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spacing 8 the first item gets left 16 and right 8, and a lone item gets 16 on both
        // sides.
        int edgeSpace = this.edgeOverride != null ? this.edgeOverride.intValue() : this.spacing * 2;
        rect.left = parent.getChildLayoutPosition(view) == 0 ? edgeSpace : this.spacing;
        rect.right = parent.getChildLayoutPosition(view) == state.getItemCount() + -1 ? edgeSpace : this.spacing;
    }
}
