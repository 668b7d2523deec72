/*
 * Deferred action, run as a Kotlin Function0, that calls the broadcast service's
 * disableFunctionAccordingLevel for a pinned comment. The constructor captures the comment
 * actions, view model, message context, data channel, metadata, message item and two callbacks.
 * invoke passes the first six to a PinDisableHandler, then hands the service the channel, the
 * confirm callback, that handler, the cancel callback, a string resource and TRUE.
 */
package app.ui;

import lambdas.Function1Adapter17;
import lambdas.Function1Adapter26;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.live.pin.PinMessageViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PinDisableAction
implements Function0 {
    public final PinCommentActions actions;
    public final PinMessageViewModel model;
    public final MessageContext3 context;
    public final DataChannel channel;
    public final MessageMeta meta;
    public final PublicAreaMessageItem message;
    public final Function1 onConfirm;
    public final Function1 onCancel;

    public PinDisableAction(PinCommentActions pinCommentActions, PinMessageViewModel pinMessageViewModel, MessageContext3 messageContext3, DataChannel dataChannel, MessageMeta messageMeta, PublicAreaMessageItem publicAreaMessageItem, Function1Adapter26 function1Adapter26, Function1Adapter17 function1Adapter17) {
        this.actions = pinCommentActions;
        this.model = pinMessageViewModel;
        this.context = messageContext3;
        this.channel = dataChannel;
        this.meta = messageMeta;
        this.message = publicAreaMessageItem;
        this.onConfirm = function1Adapter26;
        this.onCancel = function1Adapter17;
    }

    @Override
    public final Object invoke() {
        PinCommentActions pinCommentActions = this.actions;
        PinMessageViewModel pinMessageViewModel = this.model;
        MessageContext3 messageContext3 = this.context;
        DataChannel dataChannel = this.channel;
        MessageMeta messageMeta = this.meta;
        PublicAreaMessageItem publicAreaMessageItem = this.message;
        Function1 confirmFunction = this.onConfirm;
        Function1 cancelFunction = this.onCancel;
        // A new handler is built on each invoke, so repeated invocations never share handler
        // state.
        PinDisableHandler pinDisableHandler = new PinDisableHandler(pinCommentActions, pinMessageViewModel, messageContext3, dataChannel, messageMeta, publicAreaMessageItem);
        // The handler goes between the two callbacks in the argument list; the string and the TRUE
        // flag are fixed values, not captured state.
        ServiceLocator26.getService(IBroadcastService.class).disableFunctionAccordingLevel(dataChannel, confirmFunction, pinDisableHandler, cancelFunction, DisplayUtils3.getStringResource(R.string.pdn), Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
