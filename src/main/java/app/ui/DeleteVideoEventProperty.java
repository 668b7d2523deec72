/*
 * Singleton property reference for deleteVideoEvent of EditAdjustClipsBottomViewState, whose
 * getter signature gives a JediPairEvent.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

public final class DeleteVideoEventProperty extends PropertyReference {
    public static final DeleteVideoEventProperty INSTANCE = new DeleteVideoEventProperty();

    public DeleteVideoEventProperty() {
        super(EditAdjustClipsBottomViewState.class, "deleteVideoEvent", "getDeleteVideoEvent()Lcom/bytedance/jedi/arch/JediPairEvent;", 0);
    }

    @Override
    public final Object get(Object msg) {
        // A non-state argument fails the cast with ClassCastException.
        return ((EditAdjustClipsBottomViewState)msg).getDeleteVideoEvent();
    }
}
