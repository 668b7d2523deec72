/*
 * Deferred action, run as a Kotlin Function0, that pins a public-area message: it logs a
 * pin-comment click, then asks the public screen service to pin the item's message. Nothing
 * happens unless both the view model and the message context are present.
 */
package app.ui;

import com.bytedance.android.live.pin.PinMessageViewModel;
import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PinShowAction
implements Function0 {
    public final PinCommentActions actions;
    public final PinMessageViewModel model;
    public final MessageContext3 context;
    public final DataChannel channel;
    public final MessageMeta meta;
    public final PublicAreaMessageItem message;

    public PinShowAction(PinCommentActions pinCommentActions, PinMessageViewModel pinMessageViewModel, MessageContext3 messageContext3, DataChannel dataChannel, MessageMeta messageMeta, PublicAreaMessageItem publicAreaMessageItem) {
        this.actions = pinCommentActions;
        this.model = pinMessageViewModel;
        this.context = messageContext3;
        this.channel = dataChannel;
        this.meta = messageMeta;
        this.message = publicAreaMessageItem;
    }

    @Override
    public final Object invoke() {
        PinMessageViewModel pinMessageViewModel = this.model;
        MessageContext3 messageContext3 = this.context;
        DataChannel dataChannel = this.channel;
        MessageMeta messageMeta = this.meta;
        PublicAreaMessageItem publicAreaMessageItem = this.message;
        // The null checks come before logging, so a click is logged only when pinning is also
        // attempted; every path returns Unit.
        if (pinMessageViewModel != null) {
            if (messageContext3 == null) return Unit.INSTANCE;
            PinCommentActions.logPinCommentClick(dataChannel, messageContext3, pinMessageViewModel, messageMeta);
            // Logging comes before this call, so the click is recorded even if pinning throws.
            ServiceLocator26.getService(IPublicScreenService.class).pinMessage(publicAreaMessageItem.message);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
