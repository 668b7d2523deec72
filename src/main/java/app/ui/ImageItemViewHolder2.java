/*
 * Row holder that only shows its loading view: the background takes the colour of theme attribute
 * esb once at construction, and only when the multi-guest panel is enabled; bind ignores both
 * position and item.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ImageItemViewHolder2 extends EoyBaseViewHolder<InviteEmptyMarkerA> {
    public final LoadingView6 imageView;

    public ImageItemViewHolder2(View itemView) {
        super(itemView);

        this.imageView = itemView.findViewById(R.id.w1y);
        if (MultiGuestUtilKt.isMultiGuestPanelEnabled()) {
            itemView.setBackgroundColor(ThemeAttributeResolver.resolveColor(R.attr.esb, itemView.getContext()));
        }
    }

    @Override
    public final void bind(int i, InviteEmptyMarkerA item) {
        ViewUtils5.setVisibility(imageView, 0);
    }
}
