/*
 * Singleton property reference to OriginMusicListState.needRefresh. get boxes the boolean field
 * into a Boolean.
 */
package app.ui;

public final class NeedRefreshProperty extends PropertyReferenceBase {
    public static final NeedRefreshProperty INSTANCE = new NeedRefreshProperty();

    public NeedRefreshProperty() {
        super(OriginMusicListState.class, "needRefresh", "getNeedRefresh()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((OriginMusicListState) obj).needRefresh);
    }
}
