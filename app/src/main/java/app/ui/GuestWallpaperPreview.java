/*
 * Data-free WallpaperEvent exposed as INSTANCE; equality is plain reference identity.
 */
package app.ui;

public final class GuestWallpaperPreview extends WallpaperEvent {
	public static final GuestWallpaperPreview INSTANCE = new GuestWallpaperPreview();
}
