/*
 * A shared singleton that returns onPicSelectFinished from a PicSelectHost. It passes that owner
 * class, the property name and the getter descriptor to its parent.
 */
package app.ui;

public final class PicSelectFinishedProperty
        extends StatePropertyReference {

    public static final PicSelectFinishedProperty INSTANCE = new PicSelectFinishedProperty();

    public PicSelectFinishedProperty() {
        super(PicSelectHost.class, "onPicSelectFinished", "getOnPicSelectFinished()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object input) {
        return ((PicSelectHost) input).onPicSelectFinished;
    }
}
