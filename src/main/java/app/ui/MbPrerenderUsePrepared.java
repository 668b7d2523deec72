/*
 * Holds the boolean for mb_prerender_use_prepared, read once when the class initializes and never
 * refreshed.
 */
package app.ui;

public final class MbPrerenderUsePrepared {
    public static final boolean mbPrerenderUsePrepared;

    static {
        mbPrerenderUsePrepared =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "mb_prerender_use_prepared", true, false);
    }
}
