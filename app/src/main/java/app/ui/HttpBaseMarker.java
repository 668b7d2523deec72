/*
 * Empty abstract base type with no members, usable only through subclasses.
 */
package app.ui;

public abstract class HttpBaseMarker {
}
