/*
 * A singleton accessor that reads onPicSelectFinishedByUri off a TakoRecordFragmentState. It
 * passes the owner class, property name and getter descriptor to its parent.
 */
package app.ui;

public final class PicSelectByUriFinishedSessionProperty extends StatePropertyReference {
    public static final PicSelectByUriFinishedSessionProperty INSTANCE = new PicSelectByUriFinishedSessionProperty();

    public PicSelectByUriFinishedSessionProperty() {
        super(TakoRecordFragmentState.class, "onPicSelectFinishedByUri", "getOnPicSelectFinishedByUri()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((TakoRecordFragmentState) receiver).onPicSelectFinishedByUri;
    }
}
