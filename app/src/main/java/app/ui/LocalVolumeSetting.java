/*
 * App-scoped Boolean setting under key is_local_volume, defaulting to true, shared through a
 * single INSTANCE.
 */
package app.ui;

public final class LocalVolumeSetting extends FeatureSetting<Boolean> {

    public static final LocalVolumeSetting INSTANCE = new LocalVolumeSetting();

    public LocalVolumeSetting() {
        super(FeatureScope.APP, true,"is_local_volume");
    }
}
