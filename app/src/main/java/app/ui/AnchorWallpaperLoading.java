/*
 * WallpaperEvent with no state, handed out through the reusable INSTANCE constant.
 */
package app.ui;

public final class AnchorWallpaperLoading extends WallpaperEvent {
	public static final AnchorWallpaperLoading INSTANCE = new AnchorWallpaperLoading();
}
