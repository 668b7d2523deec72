/*
 * Provides three one-argument callbacks. Types 0 and 1 fill a HashMap with a page_name plus
 * entries parsed from a JSON string. Type 2 fills a LaneParams describing a purchase-protection
 * click.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PageNameParams extends LambdaBase implements Function1 {

    // Selects which lambda body invoke() runs
    public final int type;

    public String pageName;

    public String paramsSource;

    /**
     * The one-string form fixes pageName to "order_submit" and takes only the JSON source.
     */
    public PageNameParams(String str, int i) {
        super(1);
        this.type = i;
        this.pageName = "order_submit";
        this.paramsSource = str;
    }

    public PageNameParams(String str, String str2, int i) {
        super(1);
        this.type = i;
        this.pageName = str;
        this.paramsSource = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Types outside 0 to 2 return null.
        switch (this.type) {
            case 0:
                return fillPageParams(this, obj);
            case 1:
                return fillPageParamsAlt(this, obj);
            case 2:
                return fillPurchaseProtectionParams(this, obj);
            default:
                return null;
        }
    }

    public static final Object fillPageParams(PageNameParams _this, Object obj) {
        HashMap<String, Object> params = (HashMap) obj;
        params.put("page_name", _this.pageName);
        // Parsed entries are added after page_name, so a page_name key in the JSON replaces the
        // stored name; a null parse leaves only page_name.
        HashMap<String, Object> mapParams = JsonUtils3.parseMap(_this.paramsSource);
        if (mapParams != null) {
            params.putAll(mapParams);
        }
        return Unit.INSTANCE;
    }

    /**
     * Writes the same entries as fillPageParams, for the type 1 path.
     */
    public static final Object fillPageParamsAlt(PageNameParams _this, Object obj) {
        HashMap<String, Object> params = (HashMap) obj;
        params.put("page_name", _this.pageName);
        HashMap<String, Object> mapParams = JsonUtils3.parseMap(_this.paramsSource);
        if (mapParams != null) {
            params.putAll(mapParams);
        }
        return Unit.INSTANCE;
    }

    public static final Object fillPurchaseProtectionParams(PageNameParams _this, Object obj) {
        // The argument must be a LaneParams here, while types 0 and 1 expect a HashMap.
        LaneParams appParams = (LaneParams) obj;
        appParams.plusAssign("module_name", "purchase_protections");
        appParams.plusAssign("is_clickable", 1);
        // In this path pageName carries the click area rather than a page name.
        appParams.plusAssign("click_area", _this.pageName);
        HashMap<String, Object> mapValue = JsonUtils3.parseMap(_this.paramsSource);
        if (mapValue != null) {
            appParams.putAll(mapValue);
        }
        return Unit.INSTANCE;
    }
}
