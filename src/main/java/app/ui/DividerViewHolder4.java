/*
 * Binds a divider row by setting the divider view's height to the pixel height stored in its
 * DividerItem4 (half a dp, rounded) and then requesting layout. Entries of any other type are
 * ignored and the view keeps its old height.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class DividerViewHolder4 extends SpaceCommentLegacyHolder {
    public final View itemView;
    public final View divider;
    public DividerViewHolder4(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.divider = itemView.findViewById(R.id.fn5);
    }
    @Override public final void bind(CommentEntry comment, DataSource2 dataSource2) {
        DividerItem4 dividerItem = comment instanceof DividerItem4 ? (DividerItem4) comment : null;
        if (dividerItem == null) return;
        ViewGroup.LayoutParams params = this.divider.getLayoutParams();
        params.height = dividerItem.height;
        ViewUtils2.setLayoutParams(this.divider, params);
        this.divider.requestLayout();
    }
}
