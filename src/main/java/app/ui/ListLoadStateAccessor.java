/*
 * Property reference singleton reading listLoadState from an EmojiDetailListState. The descriptor
 * names the getter and its load-status return type for the base.
 */
package app.ui;

public final class ListLoadStateAccessor extends PropertyReference3 {
	public static final ListLoadStateAccessor INSTANCE = new ListLoadStateAccessor();

	public ListLoadStateAccessor() {
		super(EmojiDetailListState.class, "listLoadState",
				"getListLoadState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinEmojiDetailListLoadStatus;",
				0);
	}

	@Override
	public final Object get(Object obj) {
		return ((EmojiDetailListState) obj).listLoadState;
	}
}
