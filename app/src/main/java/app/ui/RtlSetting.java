/*
 * App-scoped Boolean setting under key is_rtl, defaulting to false, via INSTANCE.
 */
package app.ui;

public final class RtlSetting extends FeatureSetting<Boolean> {

    public static final RtlSetting INSTANCE = new RtlSetting();

    public RtlSetting() {
        super(FeatureScope.APP, false,"is_rtl");
    }
}
