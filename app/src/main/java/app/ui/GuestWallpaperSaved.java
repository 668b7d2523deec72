/*
 * Field-less WallpaperEvent; the INSTANCE constant is what identity comparisons expect.
 */
package app.ui;

public final class GuestWallpaperSaved extends WallpaperEvent {
	public static final GuestWallpaperSaved INSTANCE = new GuestWallpaperSaved();
}
