/*
 * Stateless WallpaperEvent; identity equality means callers should reuse the INSTANCE constant.
 */
package app.ui;

public final class AnchorWallpaperIdle extends WallpaperEvent {
	public static final AnchorWallpaperIdle INSTANCE = new AnchorWallpaperIdle();
}
