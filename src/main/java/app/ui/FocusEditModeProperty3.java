/*
 * Singleton property reference for the Boolean focusEditMode of EditAdjustClipsBottomViewState,
 * set up like the other two focusEditMode references.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

public final class FocusEditModeProperty3 extends PropertyReference {
    public static final FocusEditModeProperty3 INSTANCE = new FocusEditModeProperty3();

    public FocusEditModeProperty3() {
        super(EditAdjustClipsBottomViewState.class, "focusEditMode", "getFocusEditMode()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object msg) {
        // A non-state argument throws ClassCastException.
        return ((EditAdjustClipsBottomViewState)msg).getFocusEditMode();
    }
}
