/*
 * Wallpaper event holding an int replyType with value equality: instances match when their
 * replyType matches, and the hash is that int.
 */
package app.ui;

public final class ReplyInviteWallpaperStart extends WallpaperEvent {
	public final int replyType;

	public ReplyInviteWallpaperStart(int replyType) {
		this.replyType = replyType;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ReplyInviteWallpaperStart)) {
			return false;
		}
		int otherReplyType = ((ReplyInviteWallpaperStart) obj).replyType;
		return this.replyType == otherReplyType;
	}

	@Override
	public final int hashCode() {
		// Using replyType as the hash keeps it consistent with equals; replyType 1 hashes to 1.
		return this.replyType;
	}

	@Override
	public final String toString() {
		// Produces ReplyInviteWallpaperStart(replyType=1) for replyType 1.
		StringBuilder newBuilder = StringBuilderUtils.get();
		newBuilder.append("ReplyInviteWallpaperStart(replyType=");
		newBuilder.append(this.replyType);
		newBuilder.append(')');
		return StringBuilderUtils.release(newBuilder);
	}
}
