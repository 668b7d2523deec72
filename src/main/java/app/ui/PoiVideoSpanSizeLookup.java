/*
 * Grid span rule for a POI video list: each item takes one column, while headers and any position
 * after the items span the full row.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ss.android.ugc.aweme.poi.detail.videolist.PoiDetailVideoListAssem;

import java.util.List;

public final class PoiVideoSpanSizeLookup extends SpanSizeLookup3 {

    public final PoiDetailVideoListAssem assem;
    public final GridLayoutManager manager;

    public PoiVideoSpanSizeLookup(PoiDetailVideoListAssem poiDetailVideoListAssem, GridLayoutManager gridLayoutManager) {
        this.assem = poiDetailVideoListAssem;
        this.manager = gridLayoutManager;
    }

    @Override
    public final int getSpanSize(int position) {
        List<DiffItem2> items = this.assem.getListView().getState().getItems();
        int headerCount = this.assem.getListView().getHeaderCount();
        // Example: with 2 headers, 5 items and a span count of 3, positions 2 to 6 get 1, while
        // positions 0, 1 and 7 onward get 3.
        if (position >= headerCount && position < headerCount + items.size()) {
            return 1;
        }
        return this.manager.getSpanCount();
    }
}
