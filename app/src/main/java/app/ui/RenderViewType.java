/*
 * Chooses between surface-backed and texture-backed views for rendering.
 */
package app.ui;

public enum RenderViewType {
    SURFACE_VIEW,
    TEXTURE_VIEW
}
