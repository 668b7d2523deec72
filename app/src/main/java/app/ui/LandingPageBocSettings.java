/*
 * Declares four event parameter keys used by LandingPageBocIntercept: last_boc_timestamp and
 * boc_interval_seconds as longs, lp_refer and browser_type as strings, each created with a null
 * second argument.
 */
package app.ui;

public final class LandingPageBocSettings extends BaseEventParams {
    public static final LandingPageBocSettings INSTANCE = new LandingPageBocSettings();
    public static final NamedTransform lastBocTimestamp = ParamFactory.createLong("last_boc_timestamp", null);
    public static final NamedTransform bocIntervalSeconds = ParamFactory.createLong("boc_interval_seconds", null);
    public static final NamedTransform lpRefer = ParamFactory.createString("lp_refer", null);
    public static final NamedTransform browserType = ParamFactory.createString("browser_type", null);
}
