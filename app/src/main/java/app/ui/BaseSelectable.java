/*
 * Marker subtype of DiffItem2 that adds no members of its own.
 */
package app.ui;

public interface BaseSelectable extends DiffItem2 {
}
