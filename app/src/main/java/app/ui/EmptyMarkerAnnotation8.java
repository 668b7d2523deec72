/*
 * Empty marker annotation; no retention declared, so not readable at run time.
 */
package app.ui;

public @interface EmptyMarkerAnnotation8 {
}
