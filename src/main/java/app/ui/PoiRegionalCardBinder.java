/*
 * Binds PoiCardCellData as the target data class to PoiRegionalCardCell as the cell class, through
 * one shared singleton instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.cells.PoiCardCellData;
import com.ss.android.ugc.aweme.poi.detail.cells.PoiRegionalCardCell;

public final class PoiRegionalCardBinder implements ComponentSpec {
    public static final PoiRegionalCardBinder INSTANCE = new PoiRegionalCardBinder();

    @Override
    public final Class<?> getTargetClass() {
        return PoiCardCellData.class;
    }

    @Override
    public final KClassRef2 getKClass() {
        return KClassFactory.createKClass(PoiRegionalCardCell.class);
    }
}
