/*
 * Wallpaper event wrapping an int replyType and compared by value; equals and hashCode both depend
 * only on that field.
 */
package app.ui;

public final class ReplyInviteWallpaperSuccess extends WallpaperEvent {
	public final int replyType;

	public ReplyInviteWallpaperSuccess(int replyType) {
		this.replyType = replyType;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ReplyInviteWallpaperSuccess)) {
			return false;
		}
		int otherReplyType = ((ReplyInviteWallpaperSuccess) obj).replyType;
		return this.replyType == otherReplyType;
	}

	@Override
	public final int hashCode() {
		// The hash is replyType itself, so equal events share it; replyType 0 hashes to 0.
		return this.replyType;
	}

	@Override
	public final String toString() {
		// Renders ReplyInviteWallpaperSuccess(replyType=0) for replyType 0.
		StringBuilder newBuilder = StringBuilderUtils.get();
		newBuilder.append("ReplyInviteWallpaperSuccess(replyType=");
		newBuilder.append(this.replyType);
		newBuilder.append(')');
		return StringBuilderUtils.release(newBuilder);
	}
}
