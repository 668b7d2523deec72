package app.ui;

/**
 * Exposes the feed state's miniDramaPurchaseClickEvent; get reads the field directly instead of
 * calling the named getter.
 */
public final class MiniDramaPurchaseClickEventProperty extends StatePropertyReference {
    public static final MiniDramaPurchaseClickEventProperty INSTANCE = new MiniDramaPurchaseClickEventProperty();

    public MiniDramaPurchaseClickEventProperty() {
        super(PaidContentDetailVideoListFeedState.class, "miniDramaPurchaseClickEvent", "getMiniDramaPurchaseClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object _this) {
        return ((PaidContentDetailVideoListFeedState) _this).miniDramaPurchaseClickEvent;
    }
}
