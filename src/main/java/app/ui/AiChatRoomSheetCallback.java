/*
 * Sheet state listener that ties a bottom sheet to an AiChatRoomRootScene. Reaching EXPANDED
 * clears the scene's exitAnimating flag, and HIDDEN finishes the scene. Slide, drag, settle and
 * pre-hide events are ignored.
 */
package app.ui;

import com.ss.android.ugc.tools.chat.room.scene.AiChatRoomRootScene;

public final class AiChatRoomSheetCallback implements SheetStateListener4 {
    public final AiChatRoomRootScene scene;

    public AiChatRoomSheetCallback(AiChatRoomRootScene scene) {
        super();
        this.scene = scene;
    }

    @Override
    public final void onStateChanged(BottomSheetState state) {
        if (state == BottomSheetState.EXPANDED) {
            this.scene.exitAnimating = false;
        }

    }

    @Override
    public final void onSlide(float slideOffset) {
    }

    @Override
    public final void onDragging() {
    }

    @Override
    public final void onSettled() {
    }

    @Override
    public final void onPreHiding() {
    }

    @Override
    public final void onHidden() {
        this.scene.finish();
    }
}
