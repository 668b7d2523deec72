/*
 * Holder for a divider row whose clickable view is wired on each bind. Its listener field is
 * cleared on recycle and set again by the delegate.
 */
package app.ui;

import app.lambda.ViewClickListener2;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class DividerViewHolder3 extends EoyBaseViewHolder<InviteEmptyMarkerC2> {
    public long itemId;
    public OnInviteDismissListener listener;
    public final View dividerView;

    public DividerViewHolder3(View view, OnInviteDismissListener onInviteDismissListener) {
        super(view);
        this.listener = onInviteDismissListener;
        this.dividerView = view.findViewById(R.id.o5q);
        // With the panel flag on, the row gets a theme background and a height of 38dp; the layout
        // params it changes must already exist from inflation.
        if (Util4.isMultiGuestPanelEnabled()) {
            view.setBackgroundColor(ThemeAttributeResolver.resolveThemeColor(R.attr.esb, view.getContext()));
            view.getLayoutParams().height = DimensionUtils2.toPixelInt(DpConverter2.toPx(38));
        }
    }

    @Override
    public final void recycle() {
        this.listener = null;
    }

    @Override
    public final void bind(int i, InviteEmptyMarkerC2 inviteEmptyMarkerC2) {
        // A new ViewClickListener2 built from this holder is installed on each bind, so clicks can
        // reach whichever listener the holder has when the click happens.
        ViewUtils5.setClickListener(new ViewClickListener2(this, 206), this.dividerView);
    }
}
