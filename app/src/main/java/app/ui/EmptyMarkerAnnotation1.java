/*
 * Empty marker annotation; without @Retention it stays in class files only.
 */
package app.ui;

public @interface EmptyMarkerAnnotation1 {
}
