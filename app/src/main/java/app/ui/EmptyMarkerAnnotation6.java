/*
 * Empty marker annotation; lacking @Retention, it is kept only in class files.
 */
package app.ui;

public @interface EmptyMarkerAnnotation6 {
}
