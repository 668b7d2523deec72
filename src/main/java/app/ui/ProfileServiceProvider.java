/*
 * Looks up the FlowSource service from the shared registry by its class.
 */
package app.ui;

public final class ProfileServiceProvider {
    public static final FlowSource getProfileService() {
        return (FlowSource) ServiceRegistry12.getRegistry().getService(FlowSource.class);
    }
}
