/*
 * Property reference for commentCountSyncState on CommentSyncState2; get casts the receiver and
 * reads the field directly, so a receiver of another type throws ClassCastException.
 */
package app.ui;

public final class CommentCountSyncStateProperty2 extends PropertyReference3 {
	public static final CommentCountSyncStateProperty2 INSTANCE = new CommentCountSyncStateProperty2();

	@Override
	public final Object get(Object receiver) {
		return ((CommentSyncState2) receiver).commentCountSyncState;
	}

	public CommentCountSyncStateProperty2() {
		super(
				CommentSyncState2.class,
				"commentCountSyncState",
				"getCommentCountSyncState()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
				0
		);
	}
}
