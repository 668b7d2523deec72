/*
 * Wallpaper event carrying an int replyType and compared by value: equals looks only at replyType,
 * and hashCode returns it unchanged.
 */
package app.ui;

public final class ReplyInviteWallpaperOffline extends WallpaperEvent {
	public final int replyType;

	public ReplyInviteWallpaperOffline(int replyType) {
		this.replyType = replyType;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ReplyInviteWallpaperOffline)) {
			return false;
		}
		int otherReplyType = ((ReplyInviteWallpaperOffline) obj).replyType;
		return this.replyType == otherReplyType;
	}

	@Override
	public final int hashCode() {
		// Returning the int directly keeps equal events' hashes equal; replyType 2 hashes to 2.
		return this.replyType;
	}

	@Override
	public final String toString() {
		// Builds text such as ReplyInviteWallpaperOffline(replyType=2) for replyType 2.
		StringBuilder newBuilder = StringBuilderUtils.get();
		newBuilder.append("ReplyInviteWallpaperOffline(replyType=");
		newBuilder.append(this.replyType);
		newBuilder.append(')');
		return StringBuilderUtils.release(newBuilder);
	}
}
