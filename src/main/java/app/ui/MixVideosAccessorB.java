/*
 * Property reference singleton returning the mixVideos list field of a LoadStateEvent receiver,
 * cast first.
 */
package app.ui;

public final class MixVideosAccessorB extends PropertyReference3 {
	public static final MixVideosAccessorB INSTANCE = new MixVideosAccessorB();

	public MixVideosAccessorB() {
		super(LoadStateEvent.class, "mixVideos", "getMixVideos()Ljava/util/List;", 0);
	}

	@Override
	public final Object get(Object obj) {
		LoadStateEvent state = (LoadStateEvent) obj;
		return state.mixVideos;
	}
}
