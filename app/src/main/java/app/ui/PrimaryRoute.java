/*
 * Stateless RouteTarget subtype, exposed through one shared INSTANCE constant.
 */
package app.ui;

public final class PrimaryRoute extends RouteTarget {
    public static final PrimaryRoute INSTANCE = new PrimaryRoute();
}
