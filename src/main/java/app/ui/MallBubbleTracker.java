/*
 * Builds and reports tracking parameters for the mall entrance bubble, the red dot and icon
 * effects. resolveBubbleText and buildBubbleParams turn bubble metadata, taken from a raw map or a
 * JSON object, into string fields. Both fold the bubble type and text type into one compact value
 * through DotArgsBuilder. Each reporting method starts a fresh map, merges the caller's maps in a
 * fixed order so that later maps overwrite earlier keys, and passes the result to MallEventTracker
 * under a fixed event name. Calls share no state.
 */
package app.ui;

import com.google.gson.n;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class MallBubbleTracker {
    /**
     * Shared instance; each method shown is static, so none of them needs it.
     */
    public static final MallBubbleTracker INSTANCE = new MallBubbleTracker();

    /**
     * Reads six bubble fields from the map, converts each present value with toString and leaves
     * missing ones null, then passes them with the flag and text to DotArgsBuilder.build. The map
     * must be a LinkedHashMap, because it is cast to one without a check.
     */
    public static final String resolveBubbleText(String str, Map<String, ?> map, boolean z) {
        LinkedHashMap linkedMap = (LinkedHashMap) map;
        Object obj = linkedMap.get("bubble_type");
        Object obj2 = linkedMap.get("bubble_text_type");
        Object obj3 = linkedMap.get("bubble_aware_type");
        Object obj4 = linkedMap.get("effect_name");
        Object obj5 = linkedMap.get("red_dot_type");
        Object obj6 = linkedMap.get("show_type");

        String bubbleType = obj != null ? obj.toString() : null;
        String bubbleTextType = obj2 != null ? obj2.toString() : null;
        String effectName = obj4 != null ? obj4.toString() : null;
        String redDotType = obj5 != null ? obj5.toString() : null;
        String showType = obj6 != null ? obj6.toString() : null;
        String bubbleAwareType = obj3 != null ? obj3.toString() : null;
        // Argument order differs from read order: flag, text, bubble type, text type, effect name,
        // red dot type, show type, then aware type last.
        String build = DotArgsBuilder.build(z, str, bubbleType, bubbleTextType, effectName, redDotType, showType, bubbleAwareType);
        // A null build result becomes an empty string, so callers always get a non-null value.
        return build == null ? "" : build;
    }

    /**
     * Builds the ordered bubble tracking map. Common fields come straight from the arguments.
     * Type, product and routing fields come from the entrance_bubble_params object when json is
     * non-null, and from the map only when json is null. mall_out_source then encodes the two
     * types together with the NONE out-source value. When the app context is not ready, the same
     * steps run inside a try block, which rethrows cancellation and turns any other failure into
     * an empty map.
     */
    public static final Map buildBubbleParams(IconZone iconZone, String str, boolean z, String str2, String str3, Map<String, ?> map, n json) {
        HashMap result;
        String iconType;
        String halfEnabledType;
        String bubbleTextType;
        String productId;
        String bizType;
        String targetPage;
        String mallExtraInfo;
        String recDebugInfo;
        String bcmTrack;
        String objString;
        Object bubbleTypeObj;
        Object bubbleTextTypeObj;
        Object productIdObj;
        Object bizTypeObj;
        Object targetPageObj;
        Object mallExtraInfoObj;
        Object recDebugInfoObj;
        Object roomIdObj;
        Object bcmTrackObj;

        // Readiness only decides whether the build is wrapped in the try block; the fields
        // produced are the same on both paths.
        boolean z2 = AppContextHolder.isReady();

        // Value used for is_bubble_pic_show when z is false.
        iconType = "0";

        if (z2) {
            // A LinkedHashMap keeps insertion order, so the common fields come before the
            // source-specific ones in the result.
            result = new LinkedHashMap();
            // bubble_text stores str as given, even null, while the show flag below is derived
            // from it.
            result.put("bubble_text", str);
            result.put("is_bubble_text_show", StringParser.isNotEmpty(str) ? "1" : "0");
            result.put("is_bubble_pic_show", z ? "1" : iconType);
            result.put("bubble_position", iconZone.getValue());
            result.put("is_bubble_clickable", "1");
            // A missing diversion id is stored as an empty string rather than null.
            result.put("diversion_id", str2 == null ? "" : str2);

            // Both types default to empty and are reused for mall_out_source, so they stay empty
            // when neither json nor map provides them.
            halfEnabledType = "";
            bubbleTextType = "";

            if (json != null) {
                // When json has no such object, no source-specific keys are added, and the map
                // argument is still ignored because json was non-null.
                n jsonBubbleParams = json.LJJIIZ("entrance_bubble_params");
                if (jsonBubbleParams != null) {
                    halfEnabledType = JsonUtils14.getString(jsonBubbleParams, "bubble_type");
                    if (halfEnabledType == null) {
                        halfEnabledType = "";
                    }

                    bubbleTextType = JsonUtils14.getString(jsonBubbleParams, "bubble_text_type");
                    if (bubbleTextType == null) {
                        bubbleTextType = "";
                    }

                    result.put("bubble_type", halfEnabledType);
                    result.put("bubble_text_type", bubbleTextType);
                    productId = JsonUtils14.getString(jsonBubbleParams, "product_id");
                    result.put("product_id", productId == null ? "" : productId);
                    bizType = JsonUtils14.getString(jsonBubbleParams, "biz_type");
                    result.put("biz_type", bizType == null ? "" : bizType);
                    targetPage = JsonUtils14.getString(jsonBubbleParams, "target_page");
                    result.put("target_page", targetPage == null ? "" : targetPage);
                    mallExtraInfo = JsonUtils14.getString(jsonBubbleParams, "mall_extra_info");
                    result.put("mall_extra_info", mallExtraInfo == null ? "" : mallExtraInfo);
                    recDebugInfo = JsonUtils14.getString(jsonBubbleParams, "rec_debug_info");
                    result.put("rec_debug_info", recDebugInfo == null ? "" : recDebugInfo);
                    // The standard track string is passed with result to
                    // TrackParamParser.parseInto after the fixed keys are written; it is skipped
                    // when absent.
                    bcmTrack = JsonUtils14.getString(jsonBubbleParams, "bcm_standard_track");
                    if (bcmTrack != null) {
                        TrackParamParser.INSTANCE.getClass();
                        TrackParamParser.parseInto(bcmTrack, result);
                    }
                }
            } else if (map != null) {
                bubbleTypeObj = map.get("bubble_type");
                halfEnabledType = bubbleTypeObj == null ? null : bubbleTypeObj.toString();
                if (halfEnabledType == null) {
                    halfEnabledType = "";
                }

                bubbleTextTypeObj = map.get("bubble_text_type");
                bubbleTextType = bubbleTextTypeObj == null ? null : bubbleTextTypeObj.toString();
                if (bubbleTextType == null) {
                    bubbleTextType = "";
                }

                result.put("bubble_type", halfEnabledType);
                result.put("bubble_text_type", bubbleTextType);
                productIdObj = map.get("product_id");
                result.put("product_id", productIdObj == null ? "" : productIdObj);
                bizTypeObj = map.get("biz_type");
                result.put("biz_type", bizTypeObj == null ? "" : bizTypeObj);
                targetPageObj = map.get("target_page");
                result.put("target_page", targetPageObj == null ? "" : targetPageObj);
                mallExtraInfoObj = map.get("mall_extra_info");
                result.put("mall_extra_info", mallExtraInfoObj == null ? "" : mallExtraInfoObj);
                recDebugInfoObj = map.get("rec_debug_info");
                result.put("rec_debug_info", recDebugInfoObj == null ? "" : recDebugInfoObj);

                // room_id is copied only when present and only in this branch; the JSON branch
                // does not read it.
                roomIdObj = map.get("room_id");
                if (roomIdObj != null) {
                    result.put("room_id", roomIdObj);
                }

                // Unlike the JSON branch, the raw track value is converted with toString before
                // parsing.
                bcmTrackObj = map.get("bcm_standard_track");
                if (bcmTrackObj != null) {
                    objString = bcmTrackObj.toString();
                    if (objString != null) {
                            TrackParamParser.INSTANCE.getClass();
                            TrackParamParser.parseInto(objString, result);
                    }
                }
            }

            // Example: with no bubble data, mall_out_source is built from false, str3, two empty
            // types and the NONE value, leaving effect name, show type and aware type null.
            String noneValueStr = OutSourceType.NONE.getValue();

            String mallOutSourceParams = DotArgsBuilder.build(
                    Boolean.FALSE,
                    str3,
                    halfEnabledType,
                    bubbleTextType,
                    null,
                    noneValueStr,
                    null,
                    null);

            // A null build is stored as an empty string so the key is always present.
            result.put("mall_out_source", mallOutSourceParams == null ? "" : mallOutSourceParams);
            return result;
        }

        // Reached only when the app context is not ready; the build is identical to the one above
        // but guarded.
        try {
            result = new LinkedHashMap();
            result.put("bubble_text", str);
            result.put("is_bubble_text_show", StringParser.isNotEmpty(str) ? "1" : "0");
            result.put("is_bubble_pic_show", z ? "1" : iconType);
            result.put("bubble_position", iconZone.getValue());
            result.put("is_bubble_clickable", "1");
            result.put("diversion_id", str2 == null ? "" : str2);

            halfEnabledType = "";
            bubbleTextType = "";

            // Source choice matches the unguarded branch: the JSON is used first, and the map only
            // when json is null.
            if (json != null) {
                n jsonBubbleParams = json.LJJIIZ("entrance_bubble_params");
                if (jsonBubbleParams != null) {
                    halfEnabledType = JsonUtils14.getString(jsonBubbleParams, "bubble_type");
                    if (halfEnabledType == null) {
                        halfEnabledType = "";
                    }

                    bubbleTextType = JsonUtils14.getString(jsonBubbleParams, "bubble_text_type");
                    if (bubbleTextType == null) {
                        bubbleTextType = "";
                    }

                    result.put("bubble_type", halfEnabledType);
                    result.put("bubble_text_type", bubbleTextType);
                    productId = JsonUtils14.getString(jsonBubbleParams, "product_id");
                    result.put("product_id", productId == null ? "" : productId);
                    bizType = JsonUtils14.getString(jsonBubbleParams, "biz_type");
                    result.put("biz_type", bizType == null ? "" : bizType);
                    targetPage = JsonUtils14.getString(jsonBubbleParams, "target_page");
                    result.put("target_page", targetPage == null ? "" : targetPage);
                    mallExtraInfo = JsonUtils14.getString(jsonBubbleParams, "mall_extra_info");
                    result.put("mall_extra_info", mallExtraInfo == null ? "" : mallExtraInfo);
                    recDebugInfo = JsonUtils14.getString(jsonBubbleParams, "rec_debug_info");
                    result.put("rec_debug_info", recDebugInfo == null ? "" : recDebugInfo);
                    bcmTrack = JsonUtils14.getString(jsonBubbleParams, "bcm_standard_track");
                    if (bcmTrack != null) {
                        TrackParamParser.INSTANCE.getClass();
                        TrackParamParser.parseInto(bcmTrack, result);
                    }
                }
            } else if (map != null) {
                bubbleTypeObj = map.get("bubble_type");
                halfEnabledType = bubbleTypeObj == null ? null : bubbleTypeObj.toString();
                if (halfEnabledType == null) {
                    halfEnabledType = "";
                }

                bubbleTextTypeObj = map.get("bubble_text_type");
                bubbleTextType = bubbleTextTypeObj == null ? null : bubbleTextTypeObj.toString();
                if (bubbleTextType == null) {
                    bubbleTextType = "";
                }

                result.put("bubble_type", halfEnabledType);
                result.put("bubble_text_type", bubbleTextType);
                productIdObj = map.get("product_id");
                result.put("product_id", productIdObj == null ? "" : productIdObj);
                bizTypeObj = map.get("biz_type");
                result.put("biz_type", bizTypeObj == null ? "" : bizTypeObj);
                targetPageObj = map.get("target_page");
                result.put("target_page", targetPageObj == null ? "" : targetPageObj);
                mallExtraInfoObj = map.get("mall_extra_info");
                result.put("mall_extra_info", mallExtraInfoObj == null ? "" : mallExtraInfoObj);
                recDebugInfoObj = map.get("rec_debug_info");
                result.put("rec_debug_info", recDebugInfoObj == null ? "" : recDebugInfoObj);

                roomIdObj = map.get("room_id");
                if (roomIdObj != null) {
                    result.put("room_id", roomIdObj);
                }

                bcmTrackObj = map.get("bcm_standard_track");
                if (bcmTrackObj != null) {
                    objString = bcmTrackObj.toString();
                    if (objString != null) {
                        TrackParamParser.INSTANCE.getClass();
                        TrackParamParser.parseInto(objString, result);
                    }
                }
            }

            String noneValueStr = OutSourceType.NONE.getValue();

            String mallOutSourceParams = DotArgsBuilder.build(
                    Boolean.FALSE,
                    str3,
                    halfEnabledType,
                    bubbleTextType,
                    null,
                    noneValueStr,
                    null,
                    null);

            result.put("mall_out_source", mallOutSourceParams == null ? "" : mallOutSourceParams);
            return result;
        } catch (CancellationException _ce) {
            throw _ce;
        } catch (Throwable th) {
            // Any other failure is logged, and the caller receives an empty map instead of a
            // partly filled one.
            ErrorReporter22.log(th);
            ResultWrapper.constructor_impl(new ResultFailure(th));
            return MapUtilsKt.emptyMap();
        }
    }

    /**
     * Merge order is the origin tag, then icon effect params, then dot params; a key in dotParams
     * overrides the same key set earlier, including the origin tag.
     */
    public static void trackIconEffect(Map iconEffectParams, Map dotParams) {
        MallEventTracker mallEventTracker = MallEventTracker.INSTANCE;
        Map dotArgs = new HashMap();
        dotArgs.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        if (iconEffectParams != null) {
            dotArgs.putAll(iconEffectParams);
        }
        if (dotParams != null) {
            dotArgs.putAll(dotParams);
        }
        mallEventTracker.getClass();
        MallEventTracker.track("tiktokec_icon_effect", dotArgs);
    }

    /**
     * finish_type is written after iconEffectParams, so it replaces any finish_type there, but
     * dotParams is merged last and can replace it again.
     */
    public static void trackIconEffectFinish(String finishType, Map iconEffectParams, Map dotParams) {
        MallEventTracker mallEventTracker = MallEventTracker.INSTANCE;
        Map params = new HashMap();
        params.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        if (iconEffectParams != null) {
            params.putAll(iconEffectParams);
        }
        params.put("finish_type", finishType);
        if (dotParams != null) {
            params.putAll(dotParams);
        }
        mallEventTracker.getClass();
        MallEventTracker.track("tiktokec_icon_effect_finish", params);
    }

    /**
     * Unlike the other reporters, this adds no origin tag and sends through trackRaw. is_success
     * is "1" or "0", and extraParams, merged last, can override stage, sub_stage or is_success.
     */
    public static void sendShopTabReach(EventType14 eventType, IconEventKey iconEventKey, boolean z, Map extraParams) {
        MallEventTracker mallEventTracker = MallEventTracker.INSTANCE;
        Map params = new HashMap();
        params.put("stage", eventType.getValue());
        params.put("sub_stage", iconEventKey.getValue());
        params.put("is_success", z ? "1" : "0");
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        mallEventTracker.getClass();
        MallEventTracker.trackRaw("rd_tiktokec_shop_tab_reach", params);
    }

    /**
     * Uses the same layering as the finish event: disappear_type overrides pushNoticeParams but
     * can itself be overridden by dotParams.
     */
    public static void sendRedDotDisappear(String disappearType, Map pushNoticeParams, Map dotParams) {
        MallEventTracker mallEventTracker = MallEventTracker.INSTANCE;
        Map params = new HashMap();
        params.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        if (pushNoticeParams != null) {
            params.putAll(pushNoticeParams);
        }
        params.put("disappear_type", disappearType);
        if (dotParams != null) {
            params.putAll(dotParams);
        }
        mallEventTracker.getClass();
        MallEventTracker.track("tiktokec_red_dot_disappear", params);
    }

    /**
     * The origin tag comes first, then push notice params, then dot params, and each later map
     * overrides earlier keys.
     */
    public static void sendRedDotShow(Map pushNoticeParams, Map dotParams) {
        MallEventTracker mallEventTracker = MallEventTracker.INSTANCE;
        Map dotArgs = new HashMap();
        dotArgs.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        if (pushNoticeParams != null) {
            dotArgs.putAll(pushNoticeParams);
        }
        if (dotParams != null) {
            dotArgs.putAll(dotParams);
        }
        mallEventTracker.getClass();
        MallEventTracker.track("tiktokec_red_dot_show", dotArgs);
    }
}
