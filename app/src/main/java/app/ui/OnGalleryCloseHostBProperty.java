package app.ui;

/**
 * Read-only reference to TakoRecordFragmentState.onGalleryClose. Other receivers fail the cast.
 */
public final class OnGalleryCloseHostBProperty extends PropertyReference {
    public static final OnGalleryCloseHostBProperty INSTANCE = new OnGalleryCloseHostBProperty();

    @Override
    public final Object get(Object obj) {
        return ((TakoRecordFragmentState)obj).getOnGalleryClose();
    }

    public OnGalleryCloseHostBProperty() {
        super(TakoRecordFragmentState.class, "onGalleryClose", "getOnGalleryClose()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
