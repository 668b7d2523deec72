package app.ui;

/**
 * Same property as NeedRefreshRef; get returns the boolean boxed as an Object.
 */
public final class NeedRefreshAltRef extends PropertyReference {
    public static final NeedRefreshAltRef INSTANCE = new NeedRefreshAltRef();

    public NeedRefreshAltRef() {
        super(OriginMusicListState.class, "needRefresh", "getNeedRefresh()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((OriginMusicListState) receiver).needRefresh;
    }
}
