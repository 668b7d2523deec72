/*
 * Field-less request class; Gson writes an instance as an empty JSON object.
 */
package alrelin.api.anchor;

public final class GetAnchorTargetPromotionLiveOverviewRequest {
}
