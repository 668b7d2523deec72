/*
 * Supplies five one-argument callbacks that each receive a LaneParams and add tracking entries for
 * order-submission events. They cover promotion details (types 0 and 4), the logistics module
 * (type 1), an error toast (type 2) and a shipping-method click (type 3). The four fields are
 * generic slots whose meaning depends on the constructor, and each put method casts them to what
 * its type expects. The type argument therefore has to match the constructor used, or a
 * ClassCastException follows. Each method returns Unit after adding entries to the passed
 * parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.logistics.USHalfLogisticsCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LogisticsParamsBuilder extends LambdaBase implements Function1 {

    // Selects which lambda body invoke() runs
    public final int type;

    /**
     * Integer logo type, error toast value, LogisticDTO or USHalfLogisticsCell, depending on the
     * constructor.
     */
    public Object payload;

    public String promotionId;

    public String eventType;

    /**
     * Map, HashMap, OrderSubmitAssemViewModel or LogisticDTO, depending on the constructor.
     */
    public Object trackingInfo;

    public LogisticsParamsBuilder(String str, Integer num, Map map, String str2, int i) {
        super(1);
        this.type = i;
        this.promotionId = str;
        this.payload = num;
        this.trackingInfo = map;
        this.eventType = str2;
    }

    public LogisticsParamsBuilder(Object obj, String str, HashMap hashMap, String str2, int i) {
        super(1);
        this.type = i;
        this.payload = obj;
        this.promotionId = str;
        this.trackingInfo = hashMap;
        this.eventType = str2;
    }

    public LogisticsParamsBuilder(String str, LogisticDTO logisticDTO, String str2, OrderSubmitAssemViewModel orderSubmitAssemViewModel, int i) {
        super(1);
        this.type = i;
        this.promotionId = str;
        this.payload = logisticDTO;
        this.eventType = str2;
        this.trackingInfo = orderSubmitAssemViewModel;
    }

    /**
     * Fixes promotionId to "1" and eventType to "change_shipping_method", which putClickParams
     * writes as is_clickable and click_area.
     */
    public LogisticsParamsBuilder(USHalfLogisticsCell uSHalfLogisticsCell, LogisticDTO logisticDTO, int i) {
        super(1);
        this.type = i;
        this.payload = uSHalfLogisticsCell;
        this.promotionId = "1";
        this.eventType = "change_shipping_method";
        this.trackingInfo = logisticDTO;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return putPromotionParams(this, obj);
            case 1:
                return putLogisticsParams(this, obj);
            case 2:
                return putErrorParams(this, obj);
            case 3:
                return putClickParams(this, obj);
            case 4:
                return putPromotionParamsAlt(this, obj);
            default:
                // Types outside 0 to 4 return null and leave the parameters untouched.
                return null;
        }
    }

    public static final Object putPromotionParams(LogisticsParamsBuilder _this, Object obj) {
        LaneParams appParams = (LaneParams) obj;
        String s = _this.promotionId;
        // promotion_id, promotion_logo_type and the converted map are each added only when
        // present, while the JSON in eventType is passed to DaInfoFiller unconditionally.
        if (s != null) {
            appParams.plusAssign("promotion_id", s);
        }
        Integer num = (Integer) _this.payload;
        if (num != null) {
            appParams.plusAssign("promotion_logo_type", num.intValue());
        }
        Map map2 = (Map) _this.trackingInfo;
        if (map2 != null) {
            appParams.putAll(SkuParamsConverter.toStringMap(map2));
        }
        DaInfoFiller.appendJsonParams(appParams, _this.eventType);
        return Unit.INSTANCE;
    }

    public static final Object putLogisticsParams(LogisticsParamsBuilder _this, Object obj) {
        LaneParams appParams = (LaneParams) obj;
        appParams.plusAssign("module_name", "logistics");
        appParams.plusAssign("delivery_info", _this.promotionId);
        LogisticDTO logisticDTO = (LogisticDTO) _this.payload;
        // A missing LogisticDTO reports "0" rather than omitting the key.
        appParams.plusAssign("is_next_day_delivery", logisticDTO != null ? logisticDTO.getNextDayDeliveryFlag() : "0");
        appParams.plusAssign("edt_type", _this.eventType);
        // trackingInfo must be a non-null view model here, unlike the nullable map slots of other
        // types; its btm parameters are merged last.
        appParams.putAll(((OrderSubmitAssemViewModel) _this.trackingInfo).btmHelper.getBtmParams("c3646.d29091"));
        return Unit.INSTANCE;
    }

    public static final Object putErrorParams(LogisticsParamsBuilder _this, Object obj) {
        LaneParams appParams = (LaneParams) obj;
        appParams.plusAssign("EVENT_ORIGIN_FEATURE", "TEMAI");
        appParams.plusAssign("page_name", "order_submit");
        // payload is stored as the toast name without a cast, so whatever object the second
        // constructor received lands here.
        appParams.plusAssign("toast_name", _this.payload);
        appParams.plusAssign("error_code", _this.promotionId);
        HashMap map = (HashMap) _this.trackingInfo;
        if (map != null) {
            appParams.putAll(map);
        }
        HashMap<String, Object> decodeContent = JsonUtils3.parseMap(_this.eventType);
        // Each value from the decoded eventType JSON is turned into a string with toString before
        // being put; a null decode adds nothing.
        if (decodeContent != null) {
            for (Map.Entry<String, Object> entry : decodeContent.entrySet()) {
                appParams.put(entry.getKey(), entry.getValue().toString());
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object putClickParams(LogisticsParamsBuilder _this, Object obj) {
        LaneParams appParams = (LaneParams) obj;
        appParams.plusAssign("module_name", "logistics");
        appParams.plusAssign("delivery_info", ((USHalfLogisticsCell) _this.payload).deliveryInfo);
        appParams.plusAssign("is_clickable", _this.promotionId);
        appParams.plusAssign("click_area", _this.eventType);
        // The btm result is stored under the single key "btm" here, whereas putLogisticsParams
        // merges its btm result with putAll.
        appParams.plusAssign("btm", ((USHalfLogisticsCell) _this.payload).getOrderSubmitViewModel().btmHelper.getBtmParams("c20856.d0"));
        LogisticDTO logisticDTO = (LogisticDTO) _this.trackingInfo;
        if (logisticDTO != null) {
            // The DTO's event tracking info is merged after the fixed keys above, and is skipped
            // when either the DTO or its map is null.
            Map<String, String> map2 = logisticDTO.eventTrackInfo;
            if (map2 != null) {
                appParams.putAll(map2);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds the same entries, in the same order, as putPromotionParams.
     */
    public static final Object putPromotionParamsAlt(LogisticsParamsBuilder _this, Object obj) {
        LaneParams appParams = (LaneParams) obj;
        String s = _this.promotionId;
        if (s != null) {
            appParams.plusAssign("promotion_id", s);
        }
        Integer num = (Integer) _this.payload;
        if (num != null) {
            appParams.plusAssign("promotion_logo_type", num.intValue());
        }
        Map map2 = (Map) _this.trackingInfo;
        if (map2 != null) {
            appParams.putAll(SkuParamsConverter.toStringMap(map2));
        }
        DaInfoFiller.appendJsonParams(appParams, _this.eventType);
        return Unit.INSTANCE;
    }
}
