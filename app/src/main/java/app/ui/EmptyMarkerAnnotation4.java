/*
 * Empty marker annotation; no @Retention, so reflection cannot see it.
 */
package app.ui;

public @interface EmptyMarkerAnnotation4 {
}
