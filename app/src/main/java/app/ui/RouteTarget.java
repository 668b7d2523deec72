/*
 * Empty abstract base for route values such as PrimaryRoute and SecondaryRoute.
 */
package app.ui;

public abstract class RouteTarget {
}
