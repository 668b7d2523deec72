/*
 * Empty interface that only tags a type as a ComponentMarker.
 */
package app.ui;

public interface PublishExtraComponentA extends ComponentMarker {
}
