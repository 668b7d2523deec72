/*
 * Has no fields, so Gson sends it as an empty JSON object.
 */
package alrelin.api.anchor;

public final class AnchorTargetPromotionLiveJoinEventRequest {
    // 空请求
}
