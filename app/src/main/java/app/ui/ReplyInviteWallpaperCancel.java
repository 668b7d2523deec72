/*
 * WallpaperEvent with no state, shared as INSTANCE and compared by reference.
 */
package app.ui;

public final class ReplyInviteWallpaperCancel extends WallpaperEvent {
	public static final ReplyInviteWallpaperCancel INSTANCE = new ReplyInviteWallpaperCancel();
}
