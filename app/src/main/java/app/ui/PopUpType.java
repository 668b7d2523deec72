package app.ui;

/**
 * The kinds of a product page's pop-ups, each by its integer code as the page's check requests and
 * triggers carry it. No file shows the codes: they are the constants' places in declaration order,
 * INVALID first (the code of none).
 */
public enum PopUpType {
    INVALID,
    FREE_SHIPPING_ADDON_REMINDER,
    REWARDS_PROGRAM,
    TASK_COUPON,
    ALGORITHMIC_COUPON,
    EXISTING_COUPON_REMINDER,
    PROMOTION_TRIGGER_POPUP,
    PRE_SCENE_AUTO_CLAIMED_POPUP,
    REVIEW_BOTTOM_MYNA_BANNER,
    POPUPTYPE_NEW_CUSTOMER_OFFER,
    OVERSEAS_SHIPPING_REMINDER,
    MANUAL_CLAIM_QCPX_COUPON_REMINDER,
    USER_SURVEY,
    PRODUCT_SPECIFICATIONS,
    POPUP_TYPE_INSURANCE_SHEET;

    public final int getValue() {
        return ordinal();
    }

    /** The kind of a code; INVALID for none or an unknown code. */
    public static PopUpType fromValue(Integer value) {
        if (value != null) {
            for (PopUpType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
        }
        return INVALID;
    }

    public static PopUpType resolve(Integer value) {
        return fromValue(value);
    }

    public static PopUpType fromCode(Integer value) {
        return fromValue(value);
    }
}
