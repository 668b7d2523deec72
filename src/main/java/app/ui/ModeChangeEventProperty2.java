/*
 * Singleton property reference for modeChangeEvent of EditAdjustClipsBottomViewState, set up
 * exactly as ModeChangeEventProperty is.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

public final class ModeChangeEventProperty2 extends PropertyReference {
    public static final ModeChangeEventProperty2 INSTANCE = new ModeChangeEventProperty2();

    public ModeChangeEventProperty2() {
        super(EditAdjustClipsBottomViewState.class, "modeChangeEvent", "getModeChangeEvent()Lcom/bytedance/jedi/arch/JediUnitEvent;", 0);
    }

    @Override
    public final Object get(Object msg) {
        // A non-state argument fails the cast with ClassCastException.
        return ((EditAdjustClipsBottomViewState)msg).getModeChangeEvent();
    }
}
