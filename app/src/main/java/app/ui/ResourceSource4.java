/*
 * A cancellable source that hands out its ProviderInfo2 through getResource.
 */
package app.ui;

public interface ResourceSource4 extends Cancellable4 {
    ProviderInfo2 getResource();
}
