/*
 * Annotation with no members; with no retention stated it is kept in class files but not visible
 * at run time.
 */
package app.ui;

public @interface StrategyMarker {
}
