/*
 * WallpaperEvent holding no data, shared as INSTANCE and compared by reference.
 */
package app.ui;

public final class GuestWallpaperFailed extends WallpaperEvent {
	public static final GuestWallpaperFailed INSTANCE = new GuestWallpaperFailed();
}
