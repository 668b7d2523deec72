/*
 * Another stateless DeepLinkRoute, exposed through a single static shared instance.
 */
package app.ui;

public final class DeepLinkRouteB implements DeepLinkRoute {
    public static final DeepLinkRouteB instance = new DeepLinkRouteB();
}
