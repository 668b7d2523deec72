/*
 * Singleton property reference for the Boolean focusEditMode of EditAdjustClipsBottomViewState,
 * built as FocusEditModeProperty is.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

public final class FocusEditModeProperty2 extends PropertyReference {
    public static final FocusEditModeProperty2 INSTANCE = new FocusEditModeProperty2();

    public FocusEditModeProperty2() {
        super(EditAdjustClipsBottomViewState.class, "focusEditMode", "getFocusEditMode()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object msg) {
        // A non-state argument throws ClassCastException.
        return ((EditAdjustClipsBottomViewState)msg).getFocusEditMode();
    }
}
