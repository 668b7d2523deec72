/*
 * Marker annotation with no members, checked by AnnotatedMethodCache.
 */
package app.ui;

public @interface AnnotatedMethodMarker {
}
