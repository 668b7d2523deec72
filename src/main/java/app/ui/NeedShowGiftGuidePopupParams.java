/*
 * Bridge param model whose three required getters map to is_from_insufficient, coins_count and
 * gift_id.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface NeedShowGiftGuidePopupParams extends XBaseParamModel {
    @XBridgeParamField(
            required = true,
            keyPath = "is_from_insufficient",
            isGetter = true
    )
    boolean isFromInsufficient();

    /**
     * Typed as Number, so callers convert it with intValue or longValue.
     */
    @XBridgeParamField(
            required = true,
            keyPath = "coins_count",
            isGetter = true
    )
    Number getCoinsCount();

    @XBridgeParamField(
            required = true,
            keyPath = "gift_id",
            isGetter = true
    )
    Number getGiftId();
}
