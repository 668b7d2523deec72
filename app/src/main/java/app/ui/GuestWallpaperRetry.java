/*
 * WallpaperEvent without fields, shared through INSTANCE and compared by reference.
 */
package app.ui;

public final class GuestWallpaperRetry extends WallpaperEvent {
	public static final GuestWallpaperRetry INSTANCE = new GuestWallpaperRetry();
}
