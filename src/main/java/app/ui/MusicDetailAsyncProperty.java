/*
 * Shared property reference that reads the musicDetail field of a MusicDetailHolder, whose getter
 * descriptor returns an Async value.
 */
package app.ui;

public final class MusicDetailAsyncProperty extends PropertyReference3 {

	public static final MusicDetailAsyncProperty INSTANCE = new MusicDetailAsyncProperty();

	@Override
	public final Object get(Object receiver) {
		return ((MusicDetailHolder) receiver).musicDetail;
	}

	public MusicDetailAsyncProperty() {
		super(MusicDetailHolder.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
	}
}
