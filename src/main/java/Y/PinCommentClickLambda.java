/*
 * Defers a call to PinCommentActions.logPinComment behind a no-argument function, so it can run
 * later with nine values captured now. The constructor stores every value as Object. invoke casts
 * each one back and passes them on, together with the message flag read from the message at call
 * time rather than at construction. Ids 0 and 1 run the same steps, and any other id returns null.
 */
package Y;

import X.ExpandableMessage;
import X.MessageContext3;
import X.MessageMeta;
import X.PinCommentActions;
import X.PublicAreaMessageItem;
import X.PublicScreenPresenter;

import com.bytedance.android.live.pin.PinMessageViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class PinCommentClickLambda implements Function0 {
    // Selects which call this merged lambda performs.
    public final int id;
    public Object owner;
    public Object dialog;
    public Object message;
    public Object context;
    public Object rawMessage;
    public Object repo;
    public Object view;
    public Object callback;
    /**
     * Built from a PinErrorListenerLambda but cast to Function1 in invoke, so that object must
     * implement Function1 or the call throws ClassCastException.
     */
    public Object errorListener;

    public PinCommentClickLambda(PinCommentActions owner, ExpandableMessage dialog, PublicAreaMessageItem message, MessageMeta context, MessageContext3 rawMessage, DataChannel repo, PinMessageViewModel view, PublicScreenPresenter callback, PinErrorListenerLambda errorListener, int id) {
        this.id = id;
        this.owner = owner;
        this.dialog = dialog;
        this.message = message;
        this.context = context;
        this.rawMessage = rawMessage;
        this.repo = repo;
        this.view = view;
        this.callback = callback;
        this.errorListener = errorListener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                PinCommentClickLambda self = this;
                PinCommentActions owner = (PinCommentActions) self.owner;
                ExpandableMessage dialog = (ExpandableMessage) self.dialog;
                PublicAreaMessageItem message = (PublicAreaMessageItem) self.message;
                MessageMeta context = (MessageMeta) self.context;
                MessageContext3 rawMessage = (MessageContext3) self.rawMessage;
                DataChannel repo = (DataChannel) self.repo;
                PinMessageViewModel view = (PinMessageViewModel) self.view;
                PublicScreenPresenter callback = (PublicScreenPresenter) self.callback;
                Function1 errorListener = (Function1) self.errorListener;
                // Throws NullPointerException if owner is null, before the message flag is read or
                // logPinComment runs.
                owner.getClass();
                // getMessageFlag is read each time the function runs, so any change to the message
                // after construction is reflected. The message itself is also passed as the second
                // argument.
                owner.logPinComment(dialog, message, message.getMessageFlag(), context, rawMessage, repo, view, callback, errorListener);
                return Unit.INSTANCE;
            }
            case 1: {
                PinCommentClickLambda self = this;
                PinCommentActions owner = (PinCommentActions) self.owner;
                ExpandableMessage dialog = (ExpandableMessage) self.dialog;
                PublicAreaMessageItem message = (PublicAreaMessageItem) self.message;
                MessageMeta context = (MessageMeta) self.context;
                MessageContext3 rawMessage = (MessageContext3) self.rawMessage;
                DataChannel repo = (DataChannel) self.repo;
                PinMessageViewModel view = (PinMessageViewModel) self.view;
                PublicScreenPresenter callback = (PublicScreenPresenter) self.callback;
                Function1 errorListener = (Function1) self.errorListener;
                // Same null check and call as case 0.
                owner.getClass();
                owner.logPinComment(dialog, message, message.getMessageFlag(), context, rawMessage, repo, view, callback, errorListener);
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }
}
