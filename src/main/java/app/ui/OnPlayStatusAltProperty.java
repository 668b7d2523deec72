/*
 * Property reference that reads onPlayStatus from a SearchPhotoState, shared through INSTANCE.
 */
package app.ui;

public final class OnPlayStatusAltProperty extends PropertyReference {
    public static final OnPlayStatusAltProperty INSTANCE = new OnPlayStatusAltProperty();

    public OnPlayStatusAltProperty() {
        super(SearchPhotoState.class, "onPlayStatus", "getOnPlayStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; an argument that is not a SearchPhotoState throws
        // ClassCastException.
        return ((SearchPhotoState) obj).onPlayStatus;
    }
}
