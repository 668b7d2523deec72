/*
 * Stateless DeepLinkTarget singleton; default equals compares by identity because it holds no
 * data.
 */
package app.ui;

public final class DeepLinkRouteD implements DeepLinkTarget {
    public static final DeepLinkRouteD instance = new DeepLinkRouteD();
}
