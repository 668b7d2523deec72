/*
 * Singleton property reference to the preview state's previewLiveSwitcherStatus field, used to
 * select that field; get reads it directly and throws ClassCastException for any other argument
 * type.
 */
package app.ui;

public final class PreviewLiveSwitcherStatusProperty extends PropertyReference {
    public static final PreviewLiveSwitcherStatusProperty INSTANCE = new PreviewLiveSwitcherStatusProperty();

    public PreviewLiveSwitcherStatusProperty() {
        super(SubOnlyLivePreviewState.class, "previewLiveSwitcherStatus", "getPreviewLiveSwitcherStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SubOnlyLivePreviewState) obj).previewLiveSwitcherStatus;
    }
}
