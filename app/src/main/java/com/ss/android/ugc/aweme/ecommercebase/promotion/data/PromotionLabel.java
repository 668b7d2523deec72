package com.ss.android.ugc.aweme.ecommercebase.promotion.data;

import java.io.Serializable;
import java.util.Map;

/**
 * A promotion label of a product (a discount, a flash sale, a coupon): its kind, its text, and the
 * tracking values it carries.
 */
public class PromotionLabel implements Serializable {
    public String idStr;
    public int type;
    public String text;
    public String extraText;
    public String schema;
    public Map<String, Object> daInfo;

    public String getId() {
        return idStr;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getExtraText() {
        return extraText;
    }

    public Map<String, Object> getDaInfo() {
        return daInfo;
    }
}
