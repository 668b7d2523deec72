/*
 * Connects the fragment to the audience board LiveData: it fetches the decoration service through
 * IPcsService, asks for board data of type AUDIENCE keyed by the room id as a string, and observes
 * it with the fragment as lifecycle owner, routing updates to the action through LiveDataObserver.
 */
package app.ui;

import Y.LiveDataObserver;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;

public final class BoardWidgetRegistrar implements StickerMessageBinder {
    public final PortraitAudienceInteractionFragment fragment;
    public BoardWidgetRegistrar(PortraitAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindMessageHandler(final Action1 action) {
        final AbsAudienceInteractionFragment fragment = this.fragment;

        IPcsService pcsServiceObj = ServiceLocator26.getService(IPcsService.class);
        AudienceDecorationService decorationService = pcsServiceObj.getDecorationService();
        BoardType boardType = BoardType.AUDIENCE;
        // Concatenating with an empty string turns the room id into its decimal text.
        String id = fragment.room.getId() + "";

        MutableLiveData<AudienceDecorationWrapper> boardData = decorationService.getBoardData(boardType, id);
        boardData.observe(fragment, new LiveDataObserver(action, 15));
    }
}
