/*
 * Empty marker annotation with default class retention, not visible reflectively.
 */
package app.ui;

public @interface EmptyMarkerAnnotation5 {
}
