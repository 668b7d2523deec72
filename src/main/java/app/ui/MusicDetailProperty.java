/*
 * Property reference singleton for MusicDetailHolder.musicDetail; get casts the receiver and
 * returns the field value.
 */
package app.ui;

public final class MusicDetailProperty extends PropertyReference3 {

	public static final MusicDetailProperty INSTANCE = new MusicDetailProperty();

	@Override
	public final Object get(Object receiver) {
		return ((MusicDetailHolder) receiver).musicDetail;
	}

	public MusicDetailProperty() {
		super(MusicDetailHolder.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
	}
}
