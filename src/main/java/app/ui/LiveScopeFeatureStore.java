/*
 * Feature producer fixed to the LIVE scope through the base constructor.
 */
package app.ui;

public final class LiveScopeFeatureStore extends BaseFeatureProducer {

    public LiveScopeFeatureStore() {
        super(FeatureScope.LIVE);
    }
}
