package com.bytedance.android.livesdkapi.depend.model.live.match;

/** The order of the gifts in a match's gift panel. */
public enum GiftMode {
    DEFAULT,
    PRICE_ASCEND,
    PRICE_DESCEND
}
