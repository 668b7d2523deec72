/*
 * Property reference singleton that reads the mixVideos list field from a receiver cast to
 * MixCreateState.
 */
package app.ui;

public final class MixVideosAccessor extends PropertyReference3 {
	public static final MixVideosAccessor INSTANCE = new MixVideosAccessor();

	public MixVideosAccessor() {
		super(MixCreateState.class, "mixVideos", "getMixVideos()Ljava/util/List;", 0);
	}

	@Override
	public final Object get(Object obj) {
		MixCreateState state = (MixCreateState) obj;
		return state.mixVideos;
	}
}
