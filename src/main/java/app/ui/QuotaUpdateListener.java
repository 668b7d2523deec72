/*
 * Copies a changed quota value into the owner's chat room model and ignores the first argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenChatRoomModel;

public final class QuotaUpdateListener implements ValueChangeListener {
    public final AiChatRoomComponent2 owner;

    @Override // app.ui.ValueChangeListener
    public final void onValueChanged(int i, int quota) {
        AIChatGenChatRoomModel aIChatGenChatRoomModel = this.owner.chatRoomState.roomData.chatRoomModel;
        // When the room model is null the new quota is dropped, not stored for later.
        if (aIChatGenChatRoomModel != null) {
            aIChatGenChatRoomModel.quota = quota;
        }
    }

    public QuotaUpdateListener(AiChatRoomComponent2 aiChatRoomComponent2) {
        this.owner = aiChatRoomComponent2;
    }
}
