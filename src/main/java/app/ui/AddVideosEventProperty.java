/*
 * Singleton property reference that reads addVideosEvent from an EditAdjustClipsBottomViewState.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

public final class AddVideosEventProperty extends PropertyReference {
    public static final AddVideosEventProperty INSTANCE = new AddVideosEventProperty();

    public AddVideosEventProperty() {
        // Passes the owner class, property name and getter signature to PropertyReference.
        super(EditAdjustClipsBottomViewState.class, "addVideosEvent", "getAddVideosEvent()Lcom/bytedance/jedi/arch/Event;", 0);
    }

    @Override
    public final Object get(Object msg) {
        // Throws ClassCastException for any argument that is not that state type.
        return ((EditAdjustClipsBottomViewState)msg).getAddVideosEvent();
    }
}
