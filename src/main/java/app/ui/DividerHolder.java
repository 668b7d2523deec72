/*
 * Binds a DividerItem5 by setting the divider view's layout height to the item's height and then
 * requesting a layout; any other item type is ignored.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class DividerHolder extends SpaceViewHolder {
    public final View divider;

    public final View view;

    public DividerHolder(View view) {
        super(view);
        this.view = view;
        this.divider = view.findViewById(R.id.fn5);
    }

    @Override
    public final void bind(SpaceItem spaceItem, DataSource2 dataSource2) {
        DividerItem5 item;

        if(spaceItem instanceof DividerItem5){
            item = (DividerItem5)spaceItem;
        }else{
            item = null;
        }

        if(item == null) return;

        ViewGroup.LayoutParams params = this.divider.getLayoutParams();
        // The height is used as pixels; DividerItem5 converts from dp when it builds its default.
        params.height = item.height;
        ViewUtils2.setLayoutParams(this.divider, params);
        this.divider.requestLayout();
    }
}
