/*
 * Stores the boolean for enable_ad_website_revisit, read once from ExperimentManager when the
 * class initializes.
 */
package app.ui;

public final class EnableAdWebsiteRevisit {
    public static final boolean enableAdWebsiteRevisit;

    static {
        enableAdWebsiteRevisit =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "enable_ad_website_revisit", true, false);
    }
}
