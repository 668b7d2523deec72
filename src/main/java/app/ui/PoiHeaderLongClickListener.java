/*
 * Long-press handler for the detail header. It shows a tooltip popup above the pressed view and
 * attaches a PoiAddressCopyListener, which receives the label, the sheet-mode flag and the entry
 * source. A ValueBox is passed to the listener empty and filled with the popup right after build,
 * so the listener can refer to its own popup.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailHeaderAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class PoiHeaderLongClickListener implements View.OnLongClickListener {
    public final PoiDetailHeaderAssem assem;
    public final String enterFrom;
    public final String label;
    public final Boolean sheetMode;
    public final View view;

    public PoiHeaderLongClickListener(String label, View view, PoiDetailHeaderAssem assem, Boolean sheetMode, String enterFrom) {
        this.label = label;
        this.view = view;
        this.assem = assem;
        this.sheetMode = sheetMode;
        this.enterFrom = enterFrom;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Starts empty because the copy listener is created before the popup exists.
        ValueBox popupRef = new ValueBox();

        TooltipBuilder2 builder = new TooltipBuilder2(view.getContext());
        builder.params.anchorView = view;
        PopupParams params = builder.params;
        params.position = PopupPosition4.TOP;
        builder.setTitleRes(R.string.q4l);
        builder.setStyleAttr(R.attr.tt);
        builder.params.showArrow = true;
        // The listener gets the stored field view, while the pressed view serves only as the
        // tooltip anchor.
        PoiAddressCopyListener copyListener = new PoiAddressCopyListener(this.label, this.view, this.assem, this.sheetMode, this.enterFrom, popupRef);
        builder.setPopupListener(true, copyListener);
        Popup2 popup = builder.build();
        // Must be set before show() so the listener sees the built popup.
        popupRef.element = popup;
        popup.show();
        // Consumes the long press.
        return true;
    }
}
