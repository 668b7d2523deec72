/*
 * Rewrites lead-center tracking events into their renamed counterparts. This happens only for
 * labels that the remote BA list setting includes and whose scene contains pcs_upsell. accepts
 * checks the label against eventMap, rejects events that already carry the FormInterceptor marker,
 * and then checks the scene. intercept copies the map params, marks both param sets, flattens
 * extra_info JSON into them, applies the optional mapper, and finally appends entry and session
 * fields read from EnterParams. The marker stops an event that has already passed through
 * intercept from being accepted again.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.pcs.TTLivePcsEventBAListSetting;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class LeadFormInterceptor implements EventInterceptor {

    /**
     * Keys are incoming labels; values hold the outgoing label and an optional mapper. Lookup is
     * by exact label, so a label not listed here is never accepted or rewritten.
     */
    public final Map<String, EventTransform> eventMap = MapUtilsKt.mapOfPairs(
            // Leads center
            new Pair<>("lead_center_show", new EventTransform("livesdk_ba_get_leads_page")),
            new Pair<>("lead_center_leads_list", new EventTransform("livesdk_ba_get_leads_page_lead_details")),
            new Pair<>("lead_center_settings_form_click", new EventTransform("livesdk_ba_get_leads_page_lead_collection")),
            new Pair<>("lead_center_leads_list_status_click", new EventTransform("livesdk_ba_lead_status_click")),
            new Pair<>("lead_center_lead_detail_page", new EventTransform("livesdk_ba_lead_detail_page")),
            new Pair<>("lead_center_settings_form_show", new EventTransform("livesdk_ba_lead_forms_page")),
            new Pair<>("lead_center_form_detail_page", new EventTransform("livesdk_ba_form_details_page")),
            new Pair<>("lead_center_create_form_button_click", new EventTransform("livesdk_ba_create_form_button_click")),
            new Pair<>("lead_center_ba_form_info_edit_page", new EventTransform("livesdk_ba_form_info_edit_page")),
            new Pair<>("lead_center_ba_form_content_edit_page", new EventTransform("livesdk_ba_form_content_edit_page")),
            new Pair<>("lead_center_ba_form_privacy_police_page", new EventTransform("livesdk_ba_form_privacy_police_page")),
            new Pair<>("lead_center_ba_form_final_edit_page", new EventTransform("livesdk_ba_form_final_edit_page")),
            new Pair<>("lead_center_ba_submit_form_confirm_popup", new EventTransform("livesdk_ba_submit_form_confirm_popup"))
    );

    @Override
    public final boolean accepts(EventData eventData) {
        String eventLabel = eventData.eventLabel;
        boolean isInLeadEventList = eventMap.containsKey(eventLabel);
        JSONObject jsonParams = eventData.jsonParams;
        // An event counts as already intercepted if either param set carries the FormInterceptor
        // key. A non-null map value rejects the event even when the JSON lacks the key.
        boolean notAlreadyIntercepted = !(jsonParams != null && jsonParams.has("FormInterceptor"));

        Map<String, String> mapParams = eventData.mapParams;
        if (mapParams != null && mapParams.get("FormInterceptor") != null) {
            notAlreadyIntercepted = false;
        }

        boolean isMonetizationScene = false;
        if (isInLeadEventList && notAlreadyIntercepted) {
            // Remote setting listing the eligible labels. A label that is in eventMap but absent
            // from this list is rejected.
            String[] othersLeadEventList = TTLivePcsEventBAListSetting.INSTANCE.getValue();
            if (ArrayChecks.contains(eventData.eventLabel, othersLeadEventList)) {
                // JSON params take precedence, so when they exist the map's scene is ignored.
                // optString returns an empty string for a missing scene, which fails the check.
                // The match is case-sensitive: live_pcs_upsell_card matches, PCS_UPSELL does not.
                if (jsonParams != null) {
                    String scene = jsonParams.optString("scene");
                    isMonetizationScene = StringsKt.contains(scene, "pcs_upsell", false);
                } else if (mapParams == null) {
                    isMonetizationScene = false;
                } else {
                    String scene = mapParams.get("scene");
                    isMonetizationScene = scene != null && StringsKt.contains(scene, "pcs_upsell", false);
                }
            }
        }

        // All three conditions must hold for the event to be accepted.
        return isInLeadEventList && notAlreadyIntercepted && isMonetizationScene;
    }

    @Override
    public final EventData intercept(EventData eventData) {
        // Returns null when the label is null or unmapped; otherwise returns a new EventData
        // carrying the mapped label. Any throwable, including a checked JSONException from
        // JSONObject.put, is rethrown unchecked via sneakyThrow.
        try {
            String eventLabel = eventData.eventLabel;
            LinkedHashMap<String, String> mapParams = null;
            if (eventLabel != null) {
                EventTransform eventTransform = eventMap.get(eventLabel);
                if (eventTransform != null) {
                    Map<String, String> originalMapParams = eventData.mapParams;
                    if (originalMapParams != null) {
                        // The map params are copied, so the caller's map stays unchanged. The JSON
                        // object, by contrast, is mutated in place and returned.
                        mapParams = new LinkedHashMap<>(originalMapParams);
                    }
                    if (mapParams != null) {
                        // Marker that makes accepts reject this event on any later pass.
                        mapParams.put("FormInterceptor", "true");
                        String extraInfo = mapParams.get("extra_info");
                        if (extraInfo != null && extraInfo.length() != 0) {
                            // A malformed extra_info is logged and skipped, leaving the marker and
                            // any keys already copied in place.
                            try {
                                JSONObject extraJson = new JSONObject(extraInfo);
                                Iterator<String> it = extraJson.keys();
                                while (it.hasNext()) {
                                    String next = it.next();
                                    // Each extra_info entry is copied to top level as a string and
                                    // overwrites a same-named key. For example, extra_info
                                    // {"form_id":7} adds form_id="7".
                                    String optString = extraJson.optString(next, extraJson.get(next).toString());
                                    mapParams.put(next, optString);
                                }
                            } catch (Exception e) {
                                Logger.error(e);
                            }
                        }
                    }

                    JSONObject jsonParams = eventData.jsonParams;
                    if (jsonParams != null) {
                        jsonParams.put("FormInterceptor", "true");
                        // optString gives an empty string when extra_info is absent, which the
                        // length check skips. Copied values again overwrite top-level keys of the
                        // same name.
                        String extraInfo = jsonParams.optString("extra_info");
                        if (extraInfo != null && extraInfo.length() != 0) {
                            try {
                                JSONObject extraJson = new JSONObject(extraInfo);
                                Iterator<String> it = extraJson.keys();
                                while (it.hasNext()) {
                                    String next = it.next();
                                    String optString = extraJson.optString(next, extraJson.get(next).toString());
                                    jsonParams.put(next, optString);
                                }
                            } catch (Exception e) {
                                Logger.error(e);
                            }
                        }
                    }

                    // The mapper receives both param sets, either of which may be null. Its result
                    // is merged into each non-null set and overrides keys added earlier.
                    Function2 mapper = eventTransform.mapper;
                    if (mapper != null) {
                        Map mapped = (Map) mapper.invoke(jsonParams, mapParams);
                        if (mapped != null) {
                            if (jsonParams != null) {
                                for (Map.Entry entry : (Set<Map.Entry>) mapped.entrySet()) {
                                    jsonParams.put((String) entry.getKey(), entry.getValue());
                                }
                            }
                            if (mapParams != null) {
                                mapParams.putAll(mapped);
                            }
                        }
                    }

                    SingletonMapKt.mapOf(new Pair<>("anchor_id", "lead_center"));
                    SingletonMapKt.mapOf(new Pair<>("room_id", "lead_center"));
                    EnterParams enterParams = EnterParams.INSTANCE;
                    // Session context comes from the static EnterParams accessors, not from the
                    // event itself.
                    String enterFrom = EnterParams.getEnterFromMerge();
                    String enterMethod = EnterParams.getEnterMethod();
                    String trafficType = EnterParams.getTrafficActionType();
                    long anchorId = EnterParams.getAnchorId();
                    long roomId = EnterParams.getRoomId();
                    RoomSessionInfo roomInfo = EnterParams.getRoomSessionInfo();
                    LiveInfoHolder holder = roomInfo != null ? roomInfo.sourceDetail : null;
                    // userId falls back to 0 when there is no room session, no source detail, or
                    // no user id.
                    long userId = (holder != null && holder.userId != null) ? holder.userId : 0L;
                    String requestId = EnterParams.getRequestId();

                    SmbFeatureStore roomFeature = SmbRoomFeature.INSTANCE;
                    Integer servicePlusStatus = (Integer) SmbFeatureRegistry.getFeature("smb_viewer_service_plus_status");
                    // is_service_plus is 1 only when the feature value is exactly 1; null or any
                    // other value gives 0.
                    int isServiceUser = servicePlusStatus != null && servicePlusStatus == 1 ? 1 : 0;

                    // entrance: enter_from of the JSON params, else of the map params, else empty
                    String entrance;
                    String jsonEnterFrom;
                    // An empty JSON enter_from falls through to the map. For example, a JSON value
                    // of "" with a map value of feed gives entrance feed.
                    if (jsonParams != null && StringChecks.isNotEmpty(jsonEnterFrom = jsonParams.optString("enter_from"))) {
                        entrance = jsonEnterFrom;
                    } else if (mapParams != null) {
                        String mapEnterFrom = mapParams.get("enter_from");
                        if (mapEnterFrom == null) {
                            mapEnterFrom = "";
                        }
                        entrance = StringChecks.isNotEmpty(mapEnterFrom) ? mapEnterFrom : "";
                    } else {
                        entrance = "";
                    }

                    // These fields are written last, so they overwrite same-named keys from the
                    // original params, extra_info or the mapper. For example, an incoming room_id
                    // is replaced by the room id from EnterParams.
                    Map<String, String> additions = MapUtilsKt.mapOfPairs(
                            new Pair<>("entrance", entrance),
                            new Pair<>("enter_from_merge", enterFrom),
                            new Pair<>("enter_method", enterMethod),
                            new Pair<>("traffic_action_type", trafficType),
                            new Pair<>("anchor_id", String.valueOf(anchorId)),
                            new Pair<>("room_id", String.valueOf(roomId)),
                            new Pair<>("user_id", String.valueOf(userId)),
                            new Pair<>("request_id", requestId),
                            new Pair<>("is_service_plus", String.valueOf(isServiceUser))
                    );

                    if (jsonParams != null) {
                        for (Map.Entry<String, String> entry : additions.entrySet()) {
                            jsonParams.put(entry.getKey(), entry.getValue());
                        }
                    }
                    if (mapParams != null) {
                        mapParams.putAll(additions);
                    }

                    // Only the label changes identity. A null jsonParams or mapParams stays null
                    // in the returned event.
                    return new EventData(jsonParams, eventTransform.newLabel, mapParams);
                }
            }
            return null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions (e.g. JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged; the
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }

}
