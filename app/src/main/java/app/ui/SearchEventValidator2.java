/*
 * Checks analytics event parameters for four search-related event names, requiring certain JSON
 * fields to be non-empty and, for play_time, positive. validate picks a branch by event name,
 * reads the fields with optString or optLong, and on failure stores the event name and a message
 * naming each offending value in fields that the getters return. Unknown names pass, while null
 * params or missing fields fail the handled events. Callers read getErrorMsg and getEventName
 * after validate returns false.
 */
package app.ui;

import java.util.ArrayList;

import org.json.JSONObject;

public final class SearchEventValidator2 implements SearchEventRule {

    /**
     * Names this rule claims through isEventSupported; validate does not consult the list and
     * returns true for any other name.
     */
    public final ArrayList<String> supportedEvents = ListUtils.arrayListOf(new String[]{"search_result_show", "tiktokec_product_show", "ecom_search_id_stay_time", "play_time"});

    /**
     * Event name of the call that last failed, or of the last play_time call, which sets it
     * whether or not it fails.
     */
    public String eventName;

    /**
     * Message for the last failure; passing calls leave it unchanged, except play_time, which
     * resets it to empty before checking.
     */
    public String errorMsg;

    @Override
    public final String getErrorMsg() {
        return this.errorMsg;
    }

    @Override
    public final boolean isEventSupported(String eventName, JSONObject params) {
        return this.supportedEvents.contains(eventName);
    }

    @Override
    public final String getEventName() {
        return this.eventName;
    }

    /**
     * Returns false only when a handled event lacks a required value; the switch on the name's
     * hash narrows to a case and the equals test confirms the exact name before any field is read.
     * eventName must not be null, since its hashCode is taken.
     */
    @Override
    public final boolean validate(String eventName, JSONObject params) {
        String searchId;
        String searchResultId;
        String enterFrom = null;
        Long stayTime = null;
        switch (eventName.hashCode()) {
            case -1945219564:
                if (!eventName.equals("tiktokec_product_show")) {
                    // A different name that shares this hash is not a handled event, so it passes.
                    return true;
                }
                // Breaks out to the field check after the switch.
                break;
            case -1877516040:
                if (eventName.equals("play_time")) {
                    Long duration;
                    // With null params every field stays null, so each check below fails and the
                    // message shows null for each value.
                    if (params != null) {
                        searchId = params.optString("search_id");
                    } else {
                        searchId = null;
                    }
                    if (params != null) {
                        searchResultId = params.optString("search_result_id");
                    } else {
                        searchResultId = null;
                    }
                    if (params != null) {
                        // optLong yields 0 for an absent key, so a missing duration fails the
                        // positive check below rather than the null check.
                        duration = Long.valueOf(params.optLong("duration"));
                    } else {
                        duration = null;
                    }
                    if (params != null) {
                        stayTime = Long.valueOf(params.optLong("staytime"));
                    }
                    // Starts empty so each failing field appends its own line; an empty message at
                    // the end means every check passed. Example: search_id s, search_result_id r,
                    // duration 5 and no staytime leave the single line for staytime: 0, and the
                    // method returns false.
                    this.errorMsg = "";
                    // optString returns an empty string for an absent key, so absent and empty
                    // values both land here.
                    if (searchId == null || searchId.length() == 0) {
                        this.errorMsg = this.errorMsg + "search_id: " + searchId + " Algorithm parameter verification fails. The value cannot be empty. Please check\n";
                    }
                    if (searchResultId == null || searchResultId.length() == 0) {
                        this.errorMsg = this.errorMsg + "search_result_id: " + searchResultId + " Algorithm parameter verification fails. The value cannot be empty. Please check\n";
                    }
                    // Zero and negative durations count as missing, the same as an absent key.
                    if (duration == null || duration.longValue() <= 0) {
                        this.errorMsg = this.errorMsg + "duration: " + duration + " Algorithm parameter verification fails. The value cannot be empty. Please check\n";
                    }
                    if (stayTime == null || stayTime.longValue() <= 0) {
                        this.errorMsg = this.errorMsg + "staytime: " + stayTime + " Algorithm parameter verification fails. The value cannot be empty. Please check\n";
                    }
                    this.eventName = eventName;
                    if (this.errorMsg == null || this.errorMsg.length() == 0) {
                        return true;
                    }
                    return false;
                }
                return true;
            case -1787830840:
                if (!eventName.equals("search_result_show")) {
                    return true;
                }
                break;
            case 1096142403:
                // Only search_id is required for this event; the event name and message are
                // recorded only when it is empty or params is null.
                if (eventName.equals("ecom_search_id_stay_time")) {
                    String staySearchId = null;
                    if (params != null) {
                        staySearchId = params.optString("search_id");
                    }
                    if (staySearchId == null || staySearchId.length() == 0) {
                        this.eventName = eventName;
                        this.errorMsg = "search_id: " + staySearchId + "\n Algorithm parameter verification fails. The value cannot be empty. Please check";
                        return false;
                    }
                    return true;
                }
                return true;
            // Any name not handled above passes without its params being read.
            default:
                return true;
        }
        // search_result_show and tiktokec_product_show share the same required fields.
        if (params != null) {
            searchId = params.optString("search_id");
        } else {
            searchId = null;
        }
        if (params != null) {
            searchResultId = params.optString("search_result_id");
        } else {
            searchResultId = null;
        }
        if (params != null) {
            enterFrom = params.optString("enter_from");
        }
        // search_id, search_result_id and enter_from must all be non-empty; any single empty one
        // fails the event.
        if (searchId == null || searchId.length() == 0 || searchResultId == null || searchResultId.length() == 0 || enterFrom == null || enterFrom.length() == 0) {
            this.eventName = eventName;
            // Lists all three values on separate lines so the caller sees which were empty; an
            // absent key shows as blank, and null params show null.
            this.errorMsg = "search_id: " + searchId + "\nsearch_result_id: " + searchResultId + "\nenter_from: " + enterFrom + "\n The parameter value cannot be empty. Please check";
            return false;
        }
        return true;
    }
}
