/*
 * Singleton property reference whose get casts its argument to MaskAdjustPreviewState and returns
 * the maskData field, named with its getter signature.
 */
package app.ui;

public final class MaskDataProperty extends PropertyReference3 {
    public static final MaskDataProperty INSTANCE = new MaskDataProperty();

    public MaskDataProperty() {
        super(MaskAdjustPreviewState.class, "maskData", "getMaskData()Lcom/ss/android/ugc/gamora/editorpro/bottom/panel/mask/model/MaskData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MaskAdjustPreviewState) obj).maskData;
    }
}
