/*
 * Wallpaper event carrying a long time and compared by value: two instances with the same time are
 * equal and hash alike, and toString renders time 5000 as
 * InviteCountDownWallpaperChange(time=5000).
 */
package app.ui;

public final class InviteCountDownWallpaperChange extends WallpaperEvent {
	public final long time;

	public InviteCountDownWallpaperChange(long time) {
		this.time = time;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof InviteCountDownWallpaperChange)) {
			return false;
		}
		return this.time == ((InviteCountDownWallpaperChange) obj).time;
	}

	@Override
	public final int hashCode() {
		return HashUtils.hashLong(this.time);
	}

	@Override
	public final String toString() {
		StringBuilder newBuilder = StringBuilderUtils.get();
		newBuilder.append("InviteCountDownWallpaperChange(time=");
		newBuilder.append(this.time);
		newBuilder.append(')');
		return StringBuilderUtils.release(newBuilder);
	}
}
