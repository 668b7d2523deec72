/*
 * Feature producer fixed to the ANCHOR scope through the base constructor.
 */
package app.ui;

public final class AnchorScopeFeatureStore extends BaseFeatureProducer {
    public AnchorScopeFeatureStore() {
        super(FeatureScope.ANCHOR);
    }
}
