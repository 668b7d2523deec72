/*
 * Singleton property reference that reads addVideosEvent from an EditAdjustClipsBottomViewState,
 * built exactly as AddVideosEventProperty is.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

public final class AddVideosEventProperty2 extends PropertyReference {
    public static final AddVideosEventProperty2 INSTANCE = new AddVideosEventProperty2();

    public AddVideosEventProperty2() {
        super(EditAdjustClipsBottomViewState.class, "addVideosEvent", "getAddVideosEvent()Lcom/bytedance/jedi/arch/Event;", 0);
    }

    @Override
    public final Object get(Object msg) {
        // Any argument other than that state type fails the cast with ClassCastException.
        return ((EditAdjustClipsBottomViewState)msg).getAddVideosEvent();
    }
}
