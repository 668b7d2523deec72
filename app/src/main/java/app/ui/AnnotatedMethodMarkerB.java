/*
 * Marker annotation with no members, checked by AnnotatedMethodCacheB.
 */
package app.ui;

public @interface AnnotatedMethodMarkerB {
}
