/*
 * Singleton property reference for the Boolean focusEditMode of EditAdjustClipsBottomViewState.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

public final class FocusEditModeProperty extends PropertyReference {
    public static final FocusEditModeProperty INSTANCE = new FocusEditModeProperty();

    public FocusEditModeProperty() {
        super(EditAdjustClipsBottomViewState.class, "focusEditMode", "getFocusEditMode()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object msg) {
        // Casts the argument to that state, so any other type throws ClassCastException.
        return ((EditAdjustClipsBottomViewState)msg).getFocusEditMode();
    }
}
