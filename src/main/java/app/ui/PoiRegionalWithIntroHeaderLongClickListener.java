/*
 * Long-press handler for the regional-with-intro content header. It shows a tooltip popup above
 * the pressed view with a fixed title, style and arrow, and attaches a PoiHeaderActionListener
 * with 2 as its last argument. The listener gets a ValueBox that is empty at construction and
 * receives the popup once it is built. The callback can then work on the popup it belongs to.
 */
package app.ui;

import app.listener.PoiHeaderActionListener;

import android.view.View;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.PoiDetailContentHeaderRegionalWithIntroAssemBase;
import com.ss.android.ugc.tiktok.lite.R;

public final class PoiRegionalWithIntroHeaderLongClickListener implements View.OnLongClickListener {
    public final PoiDetailContentHeaderRegionalWithIntroAssemBase base;
    public final String enterFrom;
    public final String label;
    public final View view;

    public PoiRegionalWithIntroHeaderLongClickListener(String label, View view, PoiDetailContentHeaderRegionalWithIntroAssemBase base, String enterFrom) {
        this.label = label;
        this.view = view;
        this.base = base;
        this.enterFrom = enterFrom;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The box must exist before the listener, and the popup does not exist until build() runs.
        ValueBox popupRef = new ValueBox();

        TooltipBuilder2 builder = new TooltipBuilder2(view.getContext());
        builder.params.anchorView = view;
        PopupParams params = builder.params;
        params.position = PopupPosition4.TOP;
        builder.setTitleRes(R.string.q4l);
        builder.setStyleAttr(R.attr.tt);
        builder.params.showArrow = true;
        // Passes the stored field view, not the long-pressed view used as the anchor.
        PoiHeaderActionListener actionListener = new PoiHeaderActionListener(this.label, this.view, this.base, this.enterFrom, popupRef, 2);
        builder.setPopupListener(true, actionListener);
        Popup2 popup = builder.build();
        // Must be set before show() so the popup is in the box by the time the listener can fire.
        popupRef.element = popup;
        popup.show();
        // Consumes the long press.
        return true;
    }
}
