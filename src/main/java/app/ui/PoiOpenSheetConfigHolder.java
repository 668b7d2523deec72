/*
 * Holds one open-sheet config model built from the fixed one-item list containing pdp.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.action.sheet.PoiOpenSheetConfigModel;

import java.util.Collections;

public final class PoiOpenSheetConfigHolder {
    public static final PoiOpenSheetConfigModel poiOpenSheetConfig = new PoiOpenSheetConfigModel(Collections.singletonList("pdp"));
}
