/*
 * Field-less WallpaperEvent; identity equality means the shared INSTANCE should be reused.
 */
package app.ui;

public final class InviteWallpaperTimeout extends WallpaperEvent {
	public static final InviteWallpaperTimeout INSTANCE = new InviteWallpaperTimeout();
}
