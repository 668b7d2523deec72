/*
 * Singleton property reference to GiftPageState.fetchingInfo. get casts its argument to
 * GiftPageState and returns that field.
 */
package app.ui;

public final class FetchingInfoProperty extends PropertyReferenceBase {
    public static final FetchingInfoProperty INSTANCE = new FetchingInfoProperty();

    public FetchingInfoProperty() {
        super(GiftPageState.class, "fetchingInfo", "getFetchingInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GiftPageState) obj).fetchingInfo;
    }
}
