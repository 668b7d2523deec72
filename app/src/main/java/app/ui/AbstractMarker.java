/*
 * An empty abstract base type that declares no members and no behavior.
 */
package app.ui;

public abstract class AbstractMarker {
}
