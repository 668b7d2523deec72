/*
 * A singleton accessor that returns onPicSelectFinishedCommonMode from a TakoFragmentState. The
 * owner class, property name, getter descriptor and 0 go to the parent.
 */
package app.ui;

public final class PicSelectCommonModeFinishedCopy2Property
        extends StatePropertyReference {

    public static final PicSelectCommonModeFinishedCopy2Property INSTANCE = new PicSelectCommonModeFinishedCopy2Property();

    public PicSelectCommonModeFinishedCopy2Property() {
        super(TakoFragmentState.class, "onPicSelectFinishedCommonMode", "getOnPicSelectFinishedCommonMode()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object input) {
        return ((TakoFragmentState) input).onPicSelectFinishedCommonMode;
    }
}
