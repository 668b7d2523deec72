/*
 * One-argument callback that applies padding to the assembly's map controller; it ignores its
 * argument and does nothing when no controller exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailMapAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapPaddingLambda extends Lambda implements Function1 {
    public final PoiMapDetailMapAssem assembly;
    public final int height;
    public final int offset;
    public final int topPadding;

    public MapPaddingLambda(PoiMapDetailMapAssem assembly, int height, int offset, int topPadding) {
        this.assembly = assembly;
        this.height = height;
        this.offset = offset;
        this.topPadding = topPadding;
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        MapController mapController = this.assembly.mapController;
        if(mapController != null) {
            // The first and third values are 8 dp converted to pixels. The second is height minus
            // offset, so 1200 and 300 give 900, and the last is topPadding.
            mapController.setPadding(DimensionUtils2.toIntPx(DpConverter2.dpToFloat(8)), this.height - this.offset, DimensionUtils2.toIntPx(DpConverter2.dpToFloat(8)), this.topPadding);
        }

        return Unit.INSTANCE;
    }
}
