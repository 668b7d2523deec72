/*
 * Empty class, used only as the type of LayoutRenderWindowState.Companion.
 */
package app.ui;

public final class LayoutRenderWindowStateCompanion {
}
