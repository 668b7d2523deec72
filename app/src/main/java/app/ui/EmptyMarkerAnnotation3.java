/*
 * Empty marker annotation; default class-file retention, so invisible at run time.
 */
package app.ui;

public @interface EmptyMarkerAnnotation3 {
}
