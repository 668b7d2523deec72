/*
 * Stateless DeepLinkRoute kept as one shared instance in the static field.
 */
package app.ui;

public final class DeepLinkRouteA implements DeepLinkRoute {
    public static final DeepLinkRouteA instance = new DeepLinkRouteA();
}
