/*
 * Declares a component marker type that reports whether publishing is enabled.
 */
package app.ui;

public interface PublishFlagProvider extends ComponentMarker {
    boolean isPublishEnabled();
}
