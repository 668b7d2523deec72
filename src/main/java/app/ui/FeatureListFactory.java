/*
 * Supplies features by returning whatever list the shared box holds at the moment create is
 * called, with no copying.
 */
package app.ui;

import java.util.List;

public final class FeatureListFactory implements FeatureFactory {
    public final ValueBox<List<Feature>> featuresRef;
    public FeatureListFactory(ValueBox<List<Feature>> featuresRef) {
        this.featuresRef = featuresRef;
    }
    @Override
    public final List<Feature> create() {
        return featuresRef.element;
    }
}
