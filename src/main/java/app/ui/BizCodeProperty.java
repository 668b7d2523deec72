/*
 * Property reference to the bizCode field of PaidContentDetailVideoListFeedState. get casts its
 * argument to that state type, so passing any other object throws ClassCastException.
 */
package app.ui;

public final class BizCodeProperty extends StatePropertyReference {
    public static final BizCodeProperty INSTANCE = new BizCodeProperty();

    public BizCodeProperty() {
        super(PaidContentDetailVideoListFeedState.class, "bizCode", "getBizCode()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object _this) {
        return ((PaidContentDetailVideoListFeedState) _this).bizCode;
    }
}
