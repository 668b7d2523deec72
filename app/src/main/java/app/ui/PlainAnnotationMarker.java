/*
 * Declares a final, memberless concrete subclass of AnnotationMarker.
 */
package app.ui;

public final class PlainAnnotationMarker extends AnnotationMarker {

}
