/*
 * Binds PoiCardCellData as the target data class to PoiCommonCardCell as the cell class, through
 * one shared singleton instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.cells.PoiCardCellData;
import com.ss.android.ugc.aweme.poi.detail.cells.PoiCommonCardCell;

public final class PoiCommonCardBinder implements ComponentSpec {
    public static final PoiCommonCardBinder INSTANCE = new PoiCommonCardBinder();

    @Override
    public final Class<?> getTargetClass() {
        return PoiCardCellData.class;
    }

    @Override
    public final KClassRef2 getKClass() {
        return KClassFactory.createKClass(PoiCommonCardCell.class);
    }
}
