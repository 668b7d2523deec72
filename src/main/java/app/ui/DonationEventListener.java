/*
 * Bridges five donation events from the event bus to a DonationListener and keeps the last parsed
 * organization, logging parameters and event name as public state. registerEvents and
 * unregisterEvents subscribe and unsubscribe this instance for the same five names. On each event,
 * onEvent first refreshes loggingParams from the payload's loggingData. For events that carry an
 * organization, it then parses the organization from the whole payload with Gson and records it
 * with the event name. Finally it calls the matching listener method with logging data parsed
 * again from the payload. A parse failure is tracked and logged and leaves a null organization.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.model.Organization;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class DonationEventListener implements GiftEventListener {
    /**
     * When null, onEvent still updates organization, lastEvent and loggingParams but notifies
     * nobody.
     */
    public DonationListener listener;
    /**
     * Organization from the latest handled event; null after a removal, a parse failure or an
     * event with no data.
     */
    public Organization organization;
    /**
     * Replaced on every event, including names the switch ignores.
     */
    public Map<String, String> loggingParams = MapUtilsKt.emptyMap();
    /**
     * Empty until a known donation event arrives; unknown names leave it unchanged.
     */
    public String lastEvent = "";

    /**
     * Reads the nested loggingData map and turns each value into a string with String.valueOf,
     * keeping entry order. For example, {amount=5, ok=true} becomes {"amount"="5", "ok"="true"},
     * and a null value becomes "null". Returns null when loggingData or its map is missing.
     */
    public static Map parseLoggingData(EventData eventData) {
        EventData loggingData = eventData.getMap("loggingData");
        if (loggingData != null) {
            Map<String, Object> map = loggingData.toMap();
            if (map != null) {
                HashMap hashMap = new LinkedHashMap<>();
                for (Map.Entry entry : map.entrySet()) {
                    hashMap.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
                return hashMap;
            }
        }
        return null;
    }

    /**
     * Deserializes the whole payload, not one field, into an Organization. Any exception is
     * tracked as a parse-error event tagged with the action and then logged. Null is returned, so
     * callers get a null organization instead of an exception.
     */
    public static Organization parseOrganization(EventData eventData, String action) {
        JSONObject json = ViewGroups.toJson(eventData);
        try {
            return (Organization) GsonHolder.get().getGson().fromJson(ViewUtils.toJsonString(json), Organization.class);
        } catch (Exception e) {
            EventParams eventParams = new EventParams();
            eventParams.putString("action", action);
            EventLogger.trackEventAll("customize_fundraiser_jsb_org_parse_error", eventParams.params);
            ExceptionLogger.log(e);
            return null;
        }
    }

    /**
     * unregisterEvents removes exactly these five subscriptions for this instance.
     */
    public final void registerEvents() {
        EventBus.register("donation_added_nonprofit", this);
        EventBus.register("donation_updated_nonprofit", this);
        EventBus.register("donation_removed_nonprofit", this);
        EventBus.register("donation_show_amplify_share", this);
        EventBus.register("donation_add_to_post", this);
    }

    public final void unregisterEvents() {
        EventBus.unregister("donation_added_nonprofit", this);
        EventBus.unregister("donation_updated_nonprofit", this);
        EventBus.unregister("donation_removed_nonprofit", this);
        EventBus.unregister("donation_show_amplify_share", this);
        EventBus.unregister("donation_add_to_post", this);
    }

    @Override
    public final void onEvent(Js2NativeEvent event) {
        EventData data = event.data;
        Map loggingMap;
        Map params;
        // Missing data or missing loggingData leaves loggingParams as an empty map, never null.
        if (data == null || (params = parseLoggingData(data)) == null) {
            loggingMap = MapUtilsKt.emptyMap();
        } else {
            loggingMap = params;
        }
        this.loggingParams = loggingMap;
        String eventName = event.eventName;
        Organization organization = null;
        // Names outside the five cases reach default and change nothing beyond the loggingParams
        // update above.
        switch (eventName) {
            case "donation_show_amplify_share":
                EventData data2 = event.data;
                if (data2 != null) {
                    organization = parseOrganization(data2, "donation_show_amplify_share");
                }
                // State is recorded before the listener check, so it updates even when no listener
                // is set.
                this.organization = organization;
                this.lastEvent = "donation_show_amplify_share";
                DonationListener donationListener = this.listener;
                if (donationListener == null) {
                    return;
                }
                EventData data3 = event.data;
                boolean z = false;
                if (data3 != null) {
                    // hasFundraiserInProfile is false when the event has no data.
                    z = data3.getBoolean("hasFundraiserInProfile");
                }
                EventData data4 = event.data;
                // Logging data is parsed again from the same payload for the callback instead of
                // reusing loggingMap.
                if (data4 == null || (params = parseLoggingData(data4)) == null) {
                    params = MapUtilsKt.emptyMap();
                }
                donationListener.onShowAmplifyShare(organization, z, params);
                return;
            case "donation_added_nonprofit":
                EventData data5 = event.data;
                if (data5 != null) {
                    organization = parseOrganization(data5, "donation_added_nonprofit");
                }
                this.organization = organization;
                this.lastEvent = "donation_added_nonprofit";
                DonationListener donationListener2 = this.listener;
                if (donationListener2 == null) {
                    return;
                }
                EventData data6 = event.data;
                if (data6 == null || (params = parseLoggingData(data6)) == null) {
                    params = MapUtilsKt.emptyMap();
                }
                donationListener2.onAdded(organization, params);
                return;
            case "donation_add_to_post":
                EventData data7 = event.data;
                if (data7 != null) {
                    organization = parseOrganization(data7, "donation_add_to_post");
                }
                this.organization = organization;
                this.lastEvent = "donation_add_to_post";
                DonationListener donationListener3 = this.listener;
                if (donationListener3 == null) {
                    return;
                }
                EventData data8 = event.data;
                if (data8 == null || (params = parseLoggingData(data8)) == null) {
                    params = MapUtilsKt.emptyMap();
                }
                donationListener3.onAddedToPost(organization, params);
                return;
            case "donation_updated_nonprofit":
                EventData data9 = event.data;
                if (data9 != null) {
                    organization = parseOrganization(data9, "donation_updated_nonprofit");
                }
                this.organization = organization;
                this.lastEvent = "donation_updated_nonprofit";
                DonationListener donationListener4 = this.listener;
                if (donationListener4 == null) {
                    return;
                }
                EventData data10 = event.data;
                if (data10 == null || (params = parseLoggingData(data10)) == null) {
                    params = MapUtilsKt.emptyMap();
                }
                donationListener4.onUpdated(organization, params);
                return;
            case "donation_removed_nonprofit":
                // Removal carries no organization, so the stored one is cleared and onRemoved
                // takes no arguments.
                this.organization = null;
                this.lastEvent = "donation_removed_nonprofit";
                DonationListener donationListener5 = this.listener;
                if (donationListener5 == null) {
                    return;
                }
                donationListener5.onRemoved();
                return;
            default:
        }
    }
}
