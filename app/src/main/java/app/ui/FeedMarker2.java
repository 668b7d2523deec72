/*
 * Empty marker interface that FeedHostHolder implements alongside AttachableComponent.
 */
package app.ui;

public interface FeedMarker2 {
}
