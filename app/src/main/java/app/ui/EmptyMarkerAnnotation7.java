/*
 * Empty marker annotation; class-file retention by default, absent from runtime reflection.
 */
package app.ui;

public @interface EmptyMarkerAnnotation7 {
}
