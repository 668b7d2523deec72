/*
 * Two-argument callback for a travel POI header: when invoked, it sends a tag-show event for a
 * non-empty opening status and another for a non-empty opening time, each in the "ordinary"
 * category. The arguments passed to invoke are not used; all inputs are captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.travel.PoiDetailTravelHeaderAssemV2;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PoiOpeningStatusAction extends LambdaBase implements Function2 {
    public final String openingStatus;
    public final PoiDetailTravelHeaderAssemV2 headerAssem;
    public final PoiListApi.PoiDetailResponse response;
    public final String openingTime;

    public PoiOpeningStatusAction(String openingStatus, PoiDetailTravelHeaderAssemV2 headerAssem, PoiListApi.PoiDetailResponse response, String openingTime) {
        // An arity of 2 matches the Function2 interface this class implements.
        super(2);
        this.openingStatus = openingStatus;
        this.headerAssem = headerAssem;
        this.response = response;
        this.openingTime = openingTime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both events use the header assem's page finder and ability scope, the tag type's value
        // as a string, and the response's picture mode, or null when the response is null.
        if (StringParser.isNotEmpty(this.openingStatus)) {
            PoiEvents.sendPoiTagShow(this.headerAssem.getPageFinder(), AbilityRegistry.getScope(this.headerAssem), null, String.valueOf(PoiDetailTagType.POI_DETAIL_TAG_OPENING_STATUS.getValue()), this.response != null ? this.response.mobPicMode() : null, "ordinary", false);
        }
        if (StringParser.isNotEmpty(this.openingTime)) {
            PoiEvents.sendPoiTagShow(this.headerAssem.getPageFinder(), AbilityRegistry.getScope(this.headerAssem), null, String.valueOf(PoiDetailTagType.POI_DETAIL_TAG_TYPE_OPENING_TIME.getValue()), this.response != null ? this.response.mobPicMode() : null, "ordinary", false);
        }
        // Returns Unit, the Kotlin result for a function with no value.
        return Unit.INSTANCE;
    }
}
