/*
 * Empty abstract base type with no members, so subclasses inherit nothing from it.
 */
package app.ui;

public abstract class BaseMarker2 {


}
