package app.ui;

/**
 * get boxes the boolean needRefresh into an Object for the generic accessor.
 */
public final class NeedRefreshRef extends PropertyReference {
    public static final NeedRefreshRef INSTANCE = new NeedRefreshRef();

    public NeedRefreshRef() {
        super(OriginMusicListState.class, "needRefresh", "getNeedRefresh()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((OriginMusicListState) receiver).needRefresh;
    }
}
