/*
 * Singleton property reference for the int currentEditOriginIndex of
 * EditAdjustClipsBottomViewState.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

public final class CurrentEditOriginIndexProperty extends PropertyReference {
    public static final CurrentEditOriginIndexProperty INSTANCE = new CurrentEditOriginIndexProperty();

    public CurrentEditOriginIndexProperty() {
        super(EditAdjustClipsBottomViewState.class, "currentEditOriginIndex", "getCurrentEditOriginIndex()I", 0);
    }

    @Override
    public final Object get(Object msg) {
        // Casts the argument to that state, throwing ClassCastException otherwise, and returns the
        // int boxed as an Integer.
        return ((EditAdjustClipsBottomViewState)msg).getCurrentEditOriginIndex();
    }
}
