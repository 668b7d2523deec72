/*
 * Declares a GET call to the campaign endpoint that sends the advertising ID as the google_aid
 * query parameter.
 */
package app.ui;

import com.ss.android.ugc.aweme.money.growth.GoogleCampaignInfo;

public interface GoogleCampaignApi {
    @HttpGet("/aweme/v1/activity/campaign/")
    TaskExecutor9<GoogleCampaignInfo> fetchCampaign(@QueryParam("google_aid") String googleAid);
}
