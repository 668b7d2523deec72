/*
 * Empty marker interface annotated with Annotation2; it declares no methods.
 */
package app.ui;

@Annotation2
public interface AnnotatedMarker {
}
