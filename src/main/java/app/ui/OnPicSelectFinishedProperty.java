/*
 * Singleton property reference that reads the onPicSelectFinishedCommonMode field of a
 * PicSelectHost directly, while it is described by its getter's name and signature.
 */
package app.ui;

public final class OnPicSelectFinishedProperty extends PropertyReference {
    public static final OnPicSelectFinishedProperty INSTANCE = new OnPicSelectFinishedProperty();

    @Override
    public final Object get(Object obj) {
        return ((PicSelectHost)obj).onPicSelectFinishedCommonMode;
    }

    public OnPicSelectFinishedProperty() {
        super(PicSelectHost.class, "onPicSelectFinishedCommonMode", "getOnPicSelectFinishedCommonMode()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
