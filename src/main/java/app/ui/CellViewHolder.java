/*
 * Base holder that finds its cell view by the id a subclass supplies, tints the cell's icon with a
 * theme color when one resolves, and returns the cell's accessory as the subclass's accessory
 * type.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public abstract class CellViewHolder<ACC extends Accessory> extends DelegateViewHolder2 {
    public final CellView cell;

    /**
     * Called from the constructor before subclass fields are set, so implementations must return a
     * constant and not read instance state.
     */
    public abstract int getCellId();

    public final ACC getAccessory() {
        // Unchecked cast; a wrong accessory type only throws where the caller uses the result.
        return (ACC) cell.getAccessory();
    }

    public CellViewHolder(View view) {
        super(view);
        // The layout must contain a view with this id; otherwise cellView is null and the tint
        // call throws whenever the color resolves.
        final CellView cellView = (CellView) view.findViewById(getCellId());

        final Integer integerOfColorAttr = ThemeAttrResolver2.resolveColor(R.attr.a0r, view.getContext());

        if (integerOfColorAttr != null) {
            cellView.setIconEnableColor(integerOfColorAttr.intValue());
        }
        this.cell = cellView;
    }
}
