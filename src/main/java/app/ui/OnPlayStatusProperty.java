/*
 * Property reference to the onPlayStatus event of a SearchPhotoState, shared through INSTANCE.
 */
package app.ui;

public final class OnPlayStatusProperty extends PropertyReference {
    public static final OnPlayStatusProperty INSTANCE = new OnPlayStatusProperty();

    public OnPlayStatusProperty() {
        super(SearchPhotoState.class, "onPlayStatus", "getOnPlayStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any argument that is not a SearchPhotoState fails this cast with ClassCastException.
        return ((SearchPhotoState) obj).onPlayStatus;
    }
}
