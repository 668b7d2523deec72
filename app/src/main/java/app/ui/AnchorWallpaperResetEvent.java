/*
 * Field-less WallpaperEvent whose shared INSTANCE serves every use, compared by identity.
 */
package app.ui;

public final class AnchorWallpaperResetEvent extends WallpaperEvent {
	public static final AnchorWallpaperResetEvent INSTANCE = new AnchorWallpaperResetEvent();
}
