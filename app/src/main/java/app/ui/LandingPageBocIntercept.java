/*
 * Defines the landing_page_boc_intercept event in the ad_wap_stat category; its one parameter
 * group bundles the four keys declared in LandingPageBocSettings, and the instance here is built
 * only so createParam can be called during static setup.
 */
package app.ui;

public final class LandingPageBocIntercept extends EventBase2 {
    public static final EventDefinition2 DEFINITION = EventBase2.create(
        "ad_wap_stat",
        "landing_page_boc_intercept",
        null,
        new EventParam5[]{
            new LandingPageBocIntercept().createParam(new EventParam5[]{
                LandingPageBocSettings.lastBocTimestamp,
                LandingPageBocSettings.bocIntervalSeconds,
                LandingPageBocSettings.lpRefer,
                LandingPageBocSettings.browserType
            })
        }
    );
}
