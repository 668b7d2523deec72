/*
 * Long-press handler for the new regional content header. It shows the same top-anchored tooltip
 * with an arrow and attaches a PoiHeaderActionListener, passing the integer 1 as its last
 * argument. The popup reference starts empty in a ValueBox and is filled after build. This way the
 * listener, created first, can still reach the popup.
 */
package app.ui;

import app.listener.PoiHeaderActionListener;

import android.view.View;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.PoiDetailContentHeaderNewRegionalAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class PoiNewRegionalHeaderLongClickListener implements View.OnLongClickListener {
    public final String label;
    public final PoiDetailContentHeaderNewRegionalAssem assem;
    public final String enterFrom;
    public final View view;

    public PoiNewRegionalHeaderLongClickListener(String label, View view, PoiDetailContentHeaderNewRegionalAssem assem, String enterFrom) {
        this.label = label;
        this.view = view;
        this.assem = assem;
        this.enterFrom = enterFrom;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Empty until the popup is built below.
        ValueBox popupRef = new ValueBox();

        TooltipBuilder2 builder = new TooltipBuilder2(view.getContext());
        builder.params.anchorView = view;
        PopupParams params = builder.params;
        params.position = PopupPosition4.TOP;
        builder.setTitleRes(R.string.q4l);
        builder.setStyleAttr(R.attr.tt);
        builder.params.showArrow = true;
        // Uses the stored field view, not the pressed view that anchors the tooltip.
        PoiHeaderActionListener actionListener = new PoiHeaderActionListener(this.label, this.view, this.assem, this.enterFrom, popupRef, 1);
        builder.setPopupListener(true, actionListener);
        Popup2 popup = builder.build();
        // Fills the box before showing, so the listener has the popup from the first callback.
        popupRef.element = popup;
        popup.show();
        // Consumes the long press.
        return true;
    }
}
