/*
 * Stateless WallpaperEvent; matching relies on identity, so use the shared INSTANCE.
 */
package app.ui;

public final class GuestWallpaperReady extends WallpaperEvent {
	public static final GuestWallpaperReady INSTANCE = new GuestWallpaperReady();
}
