/*
 * WallpaperEvent with no state; callers pass the INSTANCE constant, compared by identity.
 */
package app.ui;

public final class GuestWallpaperLoading extends WallpaperEvent {
	public static final GuestWallpaperLoading INSTANCE = new GuestWallpaperLoading();
}
