/*
 * Singleton property reference to the preview state's previewLiveIsEnable field, used to select
 * that field; get reads it directly and requires a SubOnlyLivePreviewState argument.
 */
package app.ui;

public final class PreviewLiveIsEnableProperty extends PropertyReference {
    public static final PreviewLiveIsEnableProperty INSTANCE = new PreviewLiveIsEnableProperty();

    public PreviewLiveIsEnableProperty() {
        super(SubOnlyLivePreviewState.class, "previewLiveIsEnable", "getPreviewLiveIsEnable()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SubOnlyLivePreviewState) obj).previewLiveIsEnable;
    }
}
