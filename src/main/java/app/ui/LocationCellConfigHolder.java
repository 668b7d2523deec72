package app.ui;

import com.ss.android.ugc.tiktok.location.config.CellConfigModel;

/**
 * Shared default CellConfigModel built from 10, false, an empty map and 2.
 */
public final class LocationCellConfigHolder {

   public static final CellConfigModel defaultConfig = new CellConfigModel(10, false, MapUtilsKt.emptyMap(), 2);
}
