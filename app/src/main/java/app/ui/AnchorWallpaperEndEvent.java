/*
 * Field-less WallpaperEvent; equals is identity, so compare against the shared INSTANCE.
 */
package app.ui;

public final class AnchorWallpaperEndEvent extends WallpaperEvent {
	public static final AnchorWallpaperEndEvent INSTANCE = new AnchorWallpaperEndEvent();
}
