/*
 * Empty class with no members; unlike its sibling markers it is not final, so it can be
 * subclassed.
 */
package app.ui;

public class CoHostMarkerF {
}
