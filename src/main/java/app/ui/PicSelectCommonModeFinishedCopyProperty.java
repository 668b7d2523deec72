/*
 * A shared singleton that reads onPicSelectFinishedCommonMode from a TakoFragmentState. It passes
 * the owner class, property name and getter descriptor to its parent constructor.
 */
package app.ui;

public final class PicSelectCommonModeFinishedCopyProperty
        extends StatePropertyReference {

    public static final PicSelectCommonModeFinishedCopyProperty INSTANCE = new PicSelectCommonModeFinishedCopyProperty();

    public PicSelectCommonModeFinishedCopyProperty() {
        super(TakoFragmentState.class, "onPicSelectFinishedCommonMode", "getOnPicSelectFinishedCommonMode()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object input) {
        return ((TakoFragmentState) input).onPicSelectFinishedCommonMode;
    }
}
