/*
 * Property reference singleton that reads the mixVideos list field from a receiver cast to
 * MixVideosState.
 */
package app.ui;

public final class MixVideosAccessorD extends PropertyReference3 {
	public static final MixVideosAccessorD INSTANCE = new MixVideosAccessorD();

	public MixVideosAccessorD() {
		super(MixVideosState.class, "mixVideos", "getMixVideos()Ljava/util/List;", 0);
	}

	@Override
	public final Object get(Object obj) {
		MixVideosState state = (MixVideosState) obj;
		return state.mixVideos;
	}
}
