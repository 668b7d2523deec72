/*
 * Stateless DeepLinkTarget, not a DeepLinkRoute, exposed as one static instance.
 */
package app.ui;

public final class DeepLinkRouteC implements DeepLinkTarget {
    public static final DeepLinkRouteC instance = new DeepLinkRouteC();
}
