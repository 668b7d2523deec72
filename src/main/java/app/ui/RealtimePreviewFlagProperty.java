/*
 * Singleton property reference for ViewState.useRealtimeVideoPreview; get casts the argument to
 * ViewState, so any other type throws ClassCastException, and returns the boxed flag.
 */
package app.ui;

public final class RealtimePreviewFlagProperty extends PropertyReference {
    public static final RealtimePreviewFlagProperty INSTANCE = new RealtimePreviewFlagProperty();

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).useRealtimeVideoPreview;
    }

    public RealtimePreviewFlagProperty() {
        super(ViewState.class, "useRealtimeVideoPreview", "getUseRealtimeVideoPreview()Z", 0);
    }
}
