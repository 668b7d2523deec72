/*
 * A singleton accessor that reads onPicSelectFinishedByUri from a TakoRecordFragmentState. The
 * owner class, property name, getter descriptor and 0 go to the parent constructor.
 */
package app.ui;

public final class PicSelectByUriFinishedSessionCopy2Property
        extends StatePropertyReference {

    public static final PicSelectByUriFinishedSessionCopy2Property INSTANCE = new PicSelectByUriFinishedSessionCopy2Property();

    public PicSelectByUriFinishedSessionCopy2Property() {
        super(TakoRecordFragmentState.class, "onPicSelectFinishedByUri", "getOnPicSelectFinishedByUri()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object input) {
        return ((TakoRecordFragmentState) input).onPicSelectFinishedByUri;
    }
}
