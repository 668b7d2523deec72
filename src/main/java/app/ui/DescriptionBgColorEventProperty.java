/*
 * Singleton property reference to the descriptionBgColorEvent field of
 * CustomizedBoardTextColorState. get casts its argument to that state and returns the field, so
 * any other type throws ClassCastException.
 */
package app.ui;

public final class DescriptionBgColorEventProperty extends MutablePropertyReference1Impl {
    public static final DescriptionBgColorEventProperty INSTANCE = new DescriptionBgColorEventProperty();

    public DescriptionBgColorEventProperty() {
        super(CustomizedBoardTextColorState.class, "descriptionBgColorEvent", "getDescriptionBgColorEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CustomizedBoardTextColorState) obj).descriptionBgColorEvent;
    }
}
