/*
 * Singleton property reference that reads the onPicSelectBegin field of a PicSelectHost directly.
 * Any other receiver type makes get throw ClassCastException.
 */
package app.ui;

public final class OnPicSelectBeginProperty2 extends PropertyReference {
    public static final OnPicSelectBeginProperty2 INSTANCE = new OnPicSelectBeginProperty2();

    @Override
    public final Object get(Object obj) {
        return ((PicSelectHost)obj).onPicSelectBegin;
    }

    public OnPicSelectBeginProperty2() {
        super(PicSelectHost.class, "onPicSelectBegin", "getOnPicSelectBegin()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
