/*
 * Looks up the feature provider for a string key.
 */
package app.ui;

public interface ModuleResolver {
    FeatureProvider resolve(String str);
}
