/*
 * Stateless WallpaperEvent reached through INSTANCE; no equals override, so identity decides
 * equality.
 */
package app.ui;

public final class GuestWallpaperCancelled extends WallpaperEvent {
	public static final GuestWallpaperCancelled INSTANCE = new GuestWallpaperCancelled();
}
