/*
 * Field-less WallpaperEvent; one shared INSTANCE lets identity checks match it.
 */
package app.ui;

public final class GuestWallpaperIdle extends WallpaperEvent {
	public static final GuestWallpaperIdle INSTANCE = new GuestWallpaperIdle();
}
