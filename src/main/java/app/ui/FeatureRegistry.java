/*
 * Collects features for an application: addFeatures appends every element of the given list to one
 * internal growable list, keeping order and duplicates.
 */
package app.ui;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public final class FeatureRegistry implements FeatureSource{
    public final Application application;
    public final List<Feature> features;

    public FeatureRegistry(Application application) {
        this.application = application;
        this.features = new ArrayList<>();
    }
    public final void addFeatures(List<? extends Feature> features) {
        this.features.addAll(features);
    }
}
