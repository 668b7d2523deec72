/*
 * An empty final class whose only content is the ConfigMarker annotation.
 */
package app.ui;

@ConfigMarker
public final class AnnotatedPlaceholder {
}
