/*
 * Declares an empty abstract class that marker classes extend.
 */
package app.ui;

public abstract class AnnotationMarker {
}
