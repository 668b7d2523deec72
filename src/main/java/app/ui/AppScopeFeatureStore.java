/*
 * Feature producer fixed to the APP scope through the base constructor.
 */
package app.ui;

public final class AppScopeFeatureStore extends BaseFeatureProducer {

    public AppScopeFeatureStore() {
        super(FeatureScope.APP);
    }
}
