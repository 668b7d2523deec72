/*
 * Stateless RouteTarget subtype with a shared INSTANCE and an explicit no-arg constructor.
 */
package app.ui;

public final class SecondaryRoute extends RouteTarget {
    public static final SecondaryRoute INSTANCE = new SecondaryRoute();public SecondaryRoute() { super(); }
}
