/*
 * Sets the right offset of each item in a horizontal container list from the container's
 * itemSpaceHorizontal value, converted through dp to pixels.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.pipo.stellar.base.model.ContainerCardDO;
import com.bytedance.pipo.stellar.base.model.LayoutParamDO;

public final class ItemSpacingDecoration11 extends ItemSpacingDecoration5 {
    public final StellarList holder;

    @Override
    public final void getItemOffsets(
            Rect outRect,
            View childView,
            RecyclerView parent,
            RecyclerState state
    ) {
        // Spacing used when the container gives no valid horizontal item space
        Integer defaultValue = 8;
        ContainerCardDO containerData = this.holder.containerData;
        LayoutParamDO layoutParams;
        String itemSpaceHorizontal;
        Integer spacing;
        int px;
        // Any step may be missing: no container data, no layout params, no value, or a non-integer
        // string such as "abc" all fall back to 8. A value of "12" becomes 12 and then goes
        // through toDp and toPx.
        if (containerData != null && (layoutParams = containerData.getLayoutParam()) != null
                && (itemSpaceHorizontal = layoutParams.getItemSpaceHorizontal()) != null
                && (spacing = StringConversions.toIntOrNull(itemSpaceHorizontal)) != null) {
            px = DimensionUtils2.toPx(DpConverter2.toDp(spacing));
        } else {
            px = DimensionUtils2.toPx(DpConverter2.toDp(defaultValue));
        }
        // Only the right edge is set, so spacing follows each item, including the last; the other
        // sides keep whatever outRect already held.
        outRect.right = px;
    }

    public ItemSpacingDecoration11(StellarList list) {
        super();
        this.holder = list;
    }

}
