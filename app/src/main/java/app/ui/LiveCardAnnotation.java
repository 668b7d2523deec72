/*
 * Declares an annotation type whose only member is a constant that exposes the shared StatusMapper
 * instance.
 */
package app.ui;

public @interface LiveCardAnnotation {
   StatusMapper STATUS_MAPPER = StatusMapper.INSTANCE;
}
