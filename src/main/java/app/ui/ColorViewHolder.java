/*
 * Draws one palette entry as a drawable filled with the item's color and enlarges it when the item
 * is selected. It also attaches a click listener built from the bound position and this holder.
 */
package app.ui;

import Y.ACListenerS56S0101000_26;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorViewHolder extends EoyBaseViewHolder<ColorItem> {
    public final Function1<Integer, Unit> onColorSelected;
    
    public ColorViewHolder(View view, Function1<? super Integer, Unit> function1) {
        super(view);
        this.onColorSelected = (Function1<Integer, Unit>) function1;
    }
    @Override
    public final void bind(int position, ColorItem item) {
        View circleView = itemView.findViewById(R.id.dwv);
        // If the layout lacks R.id.dwv, drawing is skipped but the click listener below is still
        // attached.
        if (circleView != null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(1);
            drawable.setColor(item.color);
            // Only the color value -1 gets an extra 2dp stroke in the themed R.attr.ekw color.
            if (item.color == -1) {
                drawable.setStroke(DimensionUtils.toPx(DpConverter.toDp(2)),
                        DisplayUtils.getThemedColor(R.attr.ekw, circleView.getContext()));
            }
            circleView.setBackground(drawable);
            ViewGroup.LayoutParams view = circleView.getLayoutParams();
            boolean isSelected = item.isSelected;

            // Width and height are always equal: ColorPalette.selectedSize when selected,
            // otherwise ColorPalette.size, so selecting an item grows it.
            view.width = isSelected ? ColorPalette.selectedSize : ColorPalette.size;
            view.height = isSelected ? ColorPalette.selectedSize : ColorPalette.size;
            // The modified params are applied back so the new size takes effect.
            ViewUtils.applyLayoutParams(circleView, view);
        }

        // A new listener is created on every bind, so it captures the position of the current
        // binding.
        ViewUtils.setClickListener(new ACListenerS56S0101000_26(position, this, 3),
                itemView);
    }
}
