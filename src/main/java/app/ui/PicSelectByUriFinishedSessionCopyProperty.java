/*
 * A shared singleton that returns onPicSelectFinishedByUri from a TakoRecordFragmentState. It
 * registers that owner class, the property name and the getter descriptor with the parent.
 */
package app.ui;

public final class PicSelectByUriFinishedSessionCopyProperty extends StatePropertyReference {
    public static final PicSelectByUriFinishedSessionCopyProperty INSTANCE = new PicSelectByUriFinishedSessionCopyProperty();

    public PicSelectByUriFinishedSessionCopyProperty() {
        super(TakoRecordFragmentState.class, "onPicSelectFinishedByUri", "getOnPicSelectFinishedByUri()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((TakoRecordFragmentState) receiver).onPicSelectFinishedByUri;
    }
}
