/*
 * Click listener that captures a POI header's context when it is created and replays it on click.
 * doClick passes the stored header view, highlight text and flag, detail response, POI and shop
 * ids, name, entry data and log extra to PoiDetailHeaderAssem.reportHighlightClick. The only value
 * not fixed at construction is the response's mobPicMode, which is read at click time.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

public final class PoiHeaderBindAction extends BaseClickListener {
    public final PoiDetailHeaderAssem headerAssem;
    public final View headerView;
    public final String highlightText;
    public final boolean highlighted;
    public final PoiListApi.PoiDetailResponse response;
    public final String poiId;
    public final String shopId;
    public final String poiName;
    public final String enterFrom;
    public final String enterMethod;
    public final String logExtra;

    /**
     * Every argument is stored as is in a final field. A later change to the header or strings
     * held elsewhere is not seen; only state inside the same response object can change what a
     * click reports.
     */
    public PoiHeaderBindAction(
            PoiDetailHeaderAssem headerAssem,
            View headerView,
            String highlightText,
            boolean highlighted,
            PoiListApi.PoiDetailResponse response,
            String poiId,
            String shopId,
            String poiName,
            String enterFrom,
            String enterMethod,
            String logExtra) {
        this.headerAssem = headerAssem;
        this.headerView = headerView;
        this.highlightText = highlightText;
        this.highlighted = highlighted;
        this.response = response;
        this.poiId = poiId;
        this.shopId = shopId;
        this.poiName = poiName;
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.logExtra = logExtra;
    }

    @Override
    public final void doClick(View it) {
        PoiDetailHeaderAssem assem = this.headerAssem;
        View headView2 = headerView;
        String str = highlightText;
        boolean z = highlighted;
        PoiListApi.PoiDetailResponse result = response;
        // The argument order must match reportHighlightClick's parameter list, since most are
        // Strings and swapping two would still compile. response must be non-null when the click
        // happens, because mobPicMode is called on it.
        assem.reportHighlightClick(headView2, str, z, result, poiId, shopId, poiName, enterFrom, enterMethod, logExtra, result.mobPicMode());
    }
}
