/*
 * Factory for a bridge's BridgeDefinition and for a BundleFetcher built over a given
 * ServiceContainer.
 */
package app.ui;

public interface BridgeFactory2 {
    BridgeDefinition createConfig();

    BundleFetcher createBundleFetcher(ServiceContainer serviceContainer);
}
