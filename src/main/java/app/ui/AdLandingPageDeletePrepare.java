/*
 * Fixes at class load the boolean getBooleanValue returns for ad_landing_page_delete_prepare;
 * later manager changes are not seen here.
 */
package app.ui;

public final class AdLandingPageDeletePrepare {
    public static final boolean adLandingPageDeletePrepare;

    static {
        adLandingPageDeletePrepare =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "ad_landing_page_delete_prepare", true, false);
    }
}
