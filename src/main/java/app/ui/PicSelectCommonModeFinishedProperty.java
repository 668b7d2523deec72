/*
 * A singleton accessor that reads onPicSelectFinishedCommonMode off a TakoFragmentState. It
 * registers the owner class, property name and getter descriptor with the parent.
 */
package app.ui;

public final class PicSelectCommonModeFinishedProperty
        extends StatePropertyReference {

    public static final PicSelectCommonModeFinishedProperty INSTANCE = new PicSelectCommonModeFinishedProperty();

    public PicSelectCommonModeFinishedProperty() {
        super(TakoFragmentState.class, "onPicSelectFinishedCommonMode", "getOnPicSelectFinishedCommonMode()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object input) {
        return ((TakoFragmentState) input).onPicSelectFinishedCommonMode;
    }
}
