/*
 * Contract for numeric feature values read and written by name.
 */
package app.ui;

public interface FeatureStore {

    Number addFeature(String featureName, Number featureValue, boolean addIfUpdated);

    void setFeature(String featureName, Number featureValue, boolean updateIfAdded);

}
