/*
 * Long-press handler for the V3 content header. It shows a tooltip popup above the pressed view
 * with a fixed title, style and arrow, and wires the popup to a PoiHeaderActionListener. The
 * listener receives a ValueBox that is empty at construction and is filled with the popup once it
 * has been built. This lets the listener reach the popup it belongs to.
 */
package app.ui;

import app.listener.PoiHeaderActionListener;

import android.view.View;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailContentHeaderBaseAssemV3;
import com.ss.android.ugc.tiktok.lite.R;

public final class PoiHeaderBaseV3LongClickListener implements View.OnLongClickListener {
    public final PoiDetailContentHeaderBaseAssemV3 assem;
    public final String enterFrom;
    public final String label;
    public final View view;

    public PoiHeaderBaseV3LongClickListener(String label, View view, PoiDetailContentHeaderBaseAssemV3 assem, String enterFrom) {
        this.label = label;
        this.view = view;
        this.assem = assem;
        this.enterFrom = enterFrom;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The box is created empty because the listener has to exist before the popup is built.
        ValueBox popupRef = new ValueBox();

        TooltipBuilder2 builder = new TooltipBuilder2(view.getContext());
        builder.params.anchorView = view;
        PopupParams params = builder.params;
        params.position = PopupPosition4.TOP;
        builder.setTitleRes(R.string.q4l);
        builder.setStyleAttr(R.attr.tt);
        builder.params.showArrow = true;
        // The listener gets the stored field view, not the long-pressed view that anchors the
        // tooltip.
        PoiHeaderActionListener actionListener = new PoiHeaderActionListener(this.label, this.view, this.assem, this.enterFrom, popupRef, 0);
        builder.setPopupListener(true, actionListener);
        Popup2 popup = builder.build();
        // The popup is stored only after build(), and it must be in place before show() so the
        // listener can see it.
        popupRef.element = popup;
        popup.show();
        // Returning true marks the long press as consumed.
        return true;
    }
}
