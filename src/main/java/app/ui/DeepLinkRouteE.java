/*
 * Stateless DeepLinkTarget reached through its static instance field.
 */
package app.ui;

public final class DeepLinkRouteE implements DeepLinkTarget {
    public static final DeepLinkRouteE instance = new DeepLinkRouteE();
}
