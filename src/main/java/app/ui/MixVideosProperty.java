/*
 * Property reference singleton reading LoadStateEvent's mixVideos list field after casting the
 * untyped receiver.
 */
package app.ui;

public final class MixVideosProperty extends PropertyReference3 {
	public static final MixVideosProperty INSTANCE = new MixVideosProperty();

	public MixVideosProperty() {
		super(LoadStateEvent.class, "mixVideos", "getMixVideos()Ljava/util/List;", 0);
	}

	@Override
	public final Object get(Object obj) {
		LoadStateEvent event = (LoadStateEvent) obj;
		return event.mixVideos;
	}
}
