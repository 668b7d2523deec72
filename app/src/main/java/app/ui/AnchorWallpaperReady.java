/*
 * State-free WallpaperEvent; inherited identity equals makes the shared INSTANCE the comparison
 * target.
 */
package app.ui;

public final class AnchorWallpaperReady extends WallpaperEvent {
	public static final AnchorWallpaperReady INSTANCE = new AnchorWallpaperReady();
}
