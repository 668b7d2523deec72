/*
 * Empty marker annotation, unreadable by reflection since it lacks @Retention.
 */
package app.ui;

public @interface EmptyMarkerAnnotation2 {
}
