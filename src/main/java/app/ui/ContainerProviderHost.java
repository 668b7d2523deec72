/*
 * Gives access to the FragmentProvider3 that acts as a view's container provider.
 */
package app.ui;

public interface ContainerProviderHost {
    FragmentProvider3 getContainerProvider();
}
