/*
 * Marker interface that adds nothing to NodeVisibilityListener.
 */
package app.ui;

public interface SkylightHost extends NodeVisibilityListener {
}
