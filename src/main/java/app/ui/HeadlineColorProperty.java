/*
 * Singleton property reference to the headlineColor field of CustomizedBoardTextColorState. get
 * casts its argument to that state and returns the field, so any other type throws
 * ClassCastException.
 */
package app.ui;

public final class HeadlineColorProperty extends MutablePropertyReference1Impl {
    public static final HeadlineColorProperty INSTANCE = new HeadlineColorProperty();

    public HeadlineColorProperty() {
        super(CustomizedBoardTextColorState.class, "headlineColor", "getHeadlineColor()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/edit/fullycustomized/edititem/vm/HeadlineColorData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CustomizedBoardTextColorState) obj).headlineColor;
    }
}
