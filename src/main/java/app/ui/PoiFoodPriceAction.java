/*
 * Two-argument callback that logs which parts of a food POI header were shown. On invocation it
 * reads the values captured at construction. It sends a tag-show event for a non-empty opening
 * status and another for a non-empty opening time. When the price tag's text is non-empty, it also
 * sends a "ttls_poi_price_show" event carrying the price type. The two arguments passed to invoke
 * are not used.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.food.PoiDetailFoodHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PoiFoodPriceAction extends LambdaBase implements Function2 {
    public final String openingStatus;
    public final PoiDetailFoodHeaderAssem headerAssem;
    public final PoiListApi.PoiDetailResponse response;
    public final String openingTime;
    /**
     * Text of the price tag paired with its PriceTagInfo; either the pair or its parts may be
     * null.
     */
    public final Pair<CharSequence, PriceTagInfo> priceTag;

    @SuppressWarnings("unchecked")
    public PoiFoodPriceAction(String openingStatus, PoiDetailFoodHeaderAssem headerAssem, PoiListApi.PoiDetailResponse response, String openingTime, Pair<? extends CharSequence, ? extends PriceTagInfo> priceTag) {
        // An arity of 2 matches the Function2 interface this class implements.
        super(2);
        this.openingStatus = openingStatus;
        this.headerAssem = headerAssem;
        this.response = response;
        this.openingTime = openingTime;
        // The unchecked cast drops the wildcards so getFirst and getSecond return concrete types;
        // the pair is only read afterwards.
        this.priceTag = (Pair<CharSequence, PriceTagInfo>) priceTag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Opening status and opening time each send their own event with their tag type's value,
        // the response's picture mode (null when there is no response) and the fixed category
        // "ordinary".
        if (StringParser.isNotEmpty(this.openingStatus)) {
            PoiEvents.sendPoiTagShow(this.headerAssem.getPageFinder(), AbilityRegistry.getScope(this.headerAssem), null, String.valueOf(PoiDetailTagType.POI_DETAIL_TAG_OPENING_STATUS.getValue()), this.response != null ? this.response.mobPicMode() : null, "ordinary", false);
        }
        if (StringParser.isNotEmpty(this.openingTime)) {
            PoiEvents.sendPoiTagShow(this.headerAssem.getPageFinder(), AbilityRegistry.getScope(this.headerAssem), null, String.valueOf(PoiDetailTagType.POI_DETAIL_TAG_TYPE_OPENING_TIME.getValue()), this.response != null ? this.response.mobPicMode() : null, "ordinary", false);
        }
        // A null pair and a pair with empty text both skip the price event.
        if (CharSequenceUtils.isNotEmpty(this.priceTag != null ? this.priceTag.getFirst() : null)) {
            Pair<CharSequence, PriceTagInfo> pair = this.priceTag;
            // Stays null when the pair's PriceTagInfo is missing, and is then passed to putParam
            // as null.
            String priceType = null;
            if (pair != null) {
                PriceTagInfo priceInfo = pair.getSecond();
                if (priceInfo != null) {
                    priceType = priceInfo.getType();
                }
            }
            AbilityHost abilityHost = AbilityRegistry.getScope(this.headerAssem);
            PageFinder pageFinder = this.headerAssem.getPageFinder();
            // The ability scope's params go in first and per_price_type after; LinkedHashMap keeps
            // that insertion order.
            LinkedHashMap map = new LinkedHashMap();
            EventParamsUtils.putAbilityParams(map, abilityHost);
            MapUtils6.putParam("per_price_type", priceType, map);
            PageFinderWrapper finderWrapper = new PageFinderWrapper(pageFinder);
            PoiEventLogger.onEvent("ttls_poi_price_show", map, finderWrapper);
        }
        // Returns Unit, the Kotlin result for a function with no value.
        return Unit.INSTANCE;
    }
}
