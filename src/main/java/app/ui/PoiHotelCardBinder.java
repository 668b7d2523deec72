/*
 * Binds PoiCardCellData as the target data class to PoiHotelCardCell as the cell class, through
 * one shared singleton instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.cells.PoiCardCellData;
import com.ss.android.ugc.aweme.poi.detail.cells.PoiHotelCardCell;

public final class PoiHotelCardBinder implements ComponentSpec {
    public static final PoiHotelCardBinder INSTANCE = new PoiHotelCardBinder();

    @Override
    public final Class<?> getTargetClass() {
        return PoiCardCellData.class;
    }

    @Override
    public final KClassRef2 getKClass() {
        return KClassFactory.createKClass(PoiHotelCardCell.class);
    }
}
