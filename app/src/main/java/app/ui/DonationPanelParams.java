/*
 * Holds donation panel tracking fields and sends them as one click event. sendEvent reads each
 * field once into a local, adds it under a snake_case key only when it is non-null, and logs the
 * map as donation_panel_click.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class DonationPanelParams {
    public String userType;
    public String enterFrom;
    public String enterMethod;
    public String ngoName;
    public String fundraiserId;
    public String fundraiserOwnerId;
    public String fromUserId;
    public String donationShowAmt;
    public String donorShowCnt;
    public String extraParam;

    public void sendEvent(String action) {
        // LinkedHashMap keeps insertion order, so action always comes first and the other keys
        // follow in field order; with only fundraiserId set the map is {action=...,
        // fundraiser_id=...}.
        HashMap params = new LinkedHashMap<>();
        params.put("action", action);
        String uType = userType;
        if (uType != null) {
            params.put("user_type", uType);
        }
        String efrom = enterFrom;
        if (efrom != null) {
            params.put("enter_from", efrom);
        }
        String emethod = enterMethod;
        if (emethod != null) {
            params.put("enter_method", emethod);
        }
        String nName = ngoName;
        if (nName != null) {
            params.put("ngo_name", nName);
        }
        String fId = fundraiserId;
        if (fId != null) {
            params.put("fundraiser_id", fId);
        }
        String foId = fundraiserOwnerId;
        if (foId != null) {
            params.put("fundraiser_owner_id", foId);
        }
        String fuId = fromUserId;
        if (fuId != null) {
            params.put("from_user_id", fuId);
        }
        String dShowAmt = donationShowAmt;
        if (dShowAmt != null) {
            params.put("donation_show_amt", dShowAmt);
        }
        String donorShow = donorShowCnt;
        if (donorShow != null) {
            params.put("donor_show_cnt", donorShow);
        }
        // Null fields are left out of the map rather than sent as empty values.
        EventLogger.trackEventAll("donation_panel_click", params);
    }
}
