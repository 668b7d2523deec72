/*
 * Declares one lookup: a feature value by key and namespace, with a fallback.
 */
package app.ui;

public interface FeatureValueReader2 {
    Object getFeatureValue(String key, String namespace, String defaultValue);
}
