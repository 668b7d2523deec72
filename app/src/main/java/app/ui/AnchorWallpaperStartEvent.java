/*
 * WallpaperEvent without fields; reuse INSTANCE, since equality falls back to identity.
 */
package app.ui;

public final class AnchorWallpaperStartEvent extends WallpaperEvent {
	public static final AnchorWallpaperStartEvent INSTANCE = new AnchorWallpaperStartEvent();
}
