/*
 * Singleton property reference for modeChangeEvent of EditAdjustClipsBottomViewState, typed
 * JediUnitEvent by its getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

public final class ModeChangeEventProperty extends PropertyReference {
    public static final ModeChangeEventProperty INSTANCE = new ModeChangeEventProperty();

    public ModeChangeEventProperty() {
        super(EditAdjustClipsBottomViewState.class, "modeChangeEvent", "getModeChangeEvent()Lcom/bytedance/jedi/arch/JediUnitEvent;", 0);
    }

    @Override
    public final Object get(Object msg) {
        // A non-state argument fails the cast with ClassCastException.
        return ((EditAdjustClipsBottomViewState)msg).getModeChangeEvent();
    }
}
