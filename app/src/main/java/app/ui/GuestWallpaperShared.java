/*
 * WallpaperEvent carrying no data; reuse INSTANCE because equals is identity.
 */
package app.ui;

public final class GuestWallpaperShared extends WallpaperEvent {
	public static final GuestWallpaperShared INSTANCE = new GuestWallpaperShared();
}
