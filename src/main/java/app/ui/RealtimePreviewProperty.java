/*
 * Singleton property reference with the same target and signature as RealtimePreviewFlagProperty;
 * get returns useRealtimeVideoPreview as a Boolean.
 */
package app.ui;

public final class RealtimePreviewProperty extends PropertyReference {
    public static final RealtimePreviewProperty INSTANCE = new RealtimePreviewProperty();

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).useRealtimeVideoPreview;
    }

    public RealtimePreviewProperty() {
        super(ViewState.class, "useRealtimeVideoPreview", "getUseRealtimeVideoPreview()Z", 0);
    }
}
