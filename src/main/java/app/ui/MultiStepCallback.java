/*
 * Routes one result callback to one of six behaviours picked by the index fixed at construction,
 * with arg0 holding the object that behaviour acts on and cast to a different type in each case.
 * onSuccess and onError switch on the same index, so each index pairs a success path with an error
 * path: timing a batch request and notifying listeners, applying messages loaded around an anchor,
 * sending a typing event once a conversation loads, resuming a waiting continuation, and
 * completing a task at most once. arg0 must hold the type the chosen case casts it to, or the call
 * throws ClassCastException, and an index outside 0 to 5 does nothing.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.im.core.internal.link.handler.BatchGetMultiConversationParticipantsReadIndexHelper;
import com.bytedance.im.core.internal.link.handler.BatchGetMultiConversationParticipantsReadIndexHelper$1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class MultiStepCallback implements ResultCallback {
    /**
     * dispatchIndex is final, so a callback keeps one behaviour for life, while arg0 is public and
     * mutable and whatever it holds when a call arrives is what the case uses.
     */
    public final int dispatchIndex; public Object arg0;
    public MultiStepCallback(Object o, int i) { dispatchIndex = i; arg0 = o; }
    @Override public final void onSuccess(Object o) {
        switch (dispatchIndex) {
            case 0: { // notify the read index listeners, then report how long the request took
                BatchGetMultiConversationParticipantsReadIndexHelper$1 self =
                    (BatchGetMultiConversationParticipantsReadIndexHelper$1) arg0;

                BatchGetMultiConversationParticipantsReadIndexHelper helper = self.this$0;
                // The listener set is read from the shared registry at call time through an
                // unchecked cast, and a copy-on-write set lets the loop iterate a snapshot even if
                // listeners are added or removed while onUpdated runs.
                CopyOnWriteArraySet<DeleteListener> listeners = (CopyOnWriteArraySet<DeleteListener>) (CopyOnWriteArraySet) helper.sdkContext
                            .getComponents()
                            .getDomain()
                            .listenerRegistry
                            .readIndexListeners;
                for (DeleteListener listener : listeners) {
                    listener.onUpdated();
                }
                // The response time is stored on the helper before reporting, so the reported
                // duration is now minus requestStartTime in elapsedRealtime milliseconds, e.g.
                // start 10000 and now 10350 gives 350; elapsedRealtime keeps counting through
                // sleep and ignores wall clock changes.
                self.this$0.lastResponseTime = SystemClock.elapsedRealtime();
                self.this$0.reportDuration(
                    self.this$0.lastResponseTime - self.this$0.requestStartTime
                );
                break;
            }
            case 1: { // messages around the index loaded from remote
                // The success value must be a List, and both visibility flags are computed from
                // that same list before any model field is written.
                List list = (List) o;
                boolean badgeVisibility = ((MessageModelHolder) arg0).model
                                            .isBadgeVisible(list);
                boolean voteVisibility = ((MessageModelHolder) arg0).model
                                           .isVoteVisible(list);
                MessageModel3 model = ((MessageModelHolder) arg0).model;
                model.badgeVisible = badgeVisibility;
                model.voteVisible = voteVisibility;
                model.sdkContext
                    .getLogger()
                    .info(
                        "MessageModel initMessageListAroundIndexFromRemote, success with size " + list.size()
                    );
                MessageModelHolder self2 = (MessageModelHolder) arg0;
                // The holder's anchor and direction decide where the loaded list is placed
                // relative to the index; the flags are already set when this runs.
                self2.model
                    .applyMessagesAroundIndex(self2.anchor, self2.direction, list);

                break;
            }
            case 2: { // conversation loaded: send a typing event for it
                Conversation conv = (Conversation) o;
                IMHandlerCenter center = (IMHandlerCenter) arg0;
                // A new handler is made for each event, and the conversation's id, type and short
                // id go into the body while its inbox type is passed separately to sendRequest.
                TypingRequestHandler handler = new TypingRequestHandler(center.sdkContext);

                int inboxType = conv.getInboxType();
                String convId = conv.getConversationId();
                int convType = conv.getConversationType();
                long shortId = conv.getConversationShortId();

                RequestBodyBuilder builder = new RequestBodyBuilder();
                TypingBodyBuilder typingBuilder = new TypingBodyBuilder();
                typingBuilder.conversationId = convId;
                typingBuilder.conversationType = convType;
                typingBuilder.conversationShortId = shortId;
                // This path only ever sends the TYPING status.
                typingBuilder.status = TypingStatus.TYPING;
                builder.typingBody = typingBuilder.build();

                // No result callback is passed, so the outcome of the typing request is not
                // reported back here.
                handler.sendRequest(inboxType, builder.build(), null);
                break;
            }
            case 3: { // resume with the result
                ResumeTarget cont = (ResumeTarget) arg0;
                ResultValue.constructor_impl(o);
                cont.resumeWith(o);
                break;
            }
            case 4: { // complete with the result unless already completed
                // The isCompleted check turns later deliveries into no-ops, so a task shared by
                // several callbacks keeps the first result it gets.
                if (!((CompletableTask) arg0).isCompleted()) {
                    ((CompletableTask) arg0).completeWith(null, o);
                }
                break;
            }
            case 5: { // resume without a result
                ResumeTarget cont = (ResumeTarget) arg0;
                ResultValue.constructor_impl(null);
                cont.resumeWith(null);
                break;
            }
        }
    }
    @Override public final void onError(ApiError err) {
        switch (dispatchIndex) {
            case 0: { // report how long the request took
                BatchGetMultiConversationParticipantsReadIndexHelper$1 self =
                    (BatchGetMultiConversationParticipantsReadIndexHelper$1) arg0;
                // On error the listeners are not notified, but the duration is measured and
                // reported exactly as on success.
                self.this$0.lastResponseTime = SystemClock.elapsedRealtime();
                BatchGetMultiConversationParticipantsReadIndexHelper helper = self.this$0;
                helper.reportDuration(helper.lastResponseTime - helper.requestStartTime);
                break;
            }
            // The failure is only logged, and the model's flags and message list stay as they
            // were.
            case 1: {
                ((MessageModelHolder) arg0).model.sdkContext
                    .getLogger()
                    .info("MessageModel initMessageListAroundIndexFromRemote, failed to load, do nothing");
                break;
            }
            // The typing event is dropped when the conversation cannot be loaded, and only an
            // error is logged.
            case 2: {
                IMHandlerCenter center = (IMHandlerCenter) arg0;
                center.sdkContext
                    .getLogger()
                    .error("IMHandlerCenter ", "sendTypingEventInConversation getConversation fail");
                break;
            }
            case 3: { // resume with an exception wrapping the error
                ResumeTarget cont = (ResumeTarget) arg0;
                // The API error is wrapped in a ProtoException and then a ResultFailure, so the
                // waiting side receives it as a failure rather than as a value.
                ProtoException ex = new ProtoException(err);
                ResultFailure failure = new ResultFailure(ex);
                ResultValue.constructor_impl(failure);
                cont.resumeWith(failure);
                break;
            }
            case 4: { // complete with an empty list unless already completed
                // A failed load completes the task with the empty list instead of an error, so the
                // waiting side sees the same shape as a load with no results.
                if (!((CompletableTask) arg0).isCompleted()) {
                    ((CompletableTask) arg0).completeWith(null, EmptyResultList.INSTANCE);
                }
                break;
            }
            case 5: { // resume with the error itself
                ResumeTarget cont = (ResumeTarget) arg0;
                ResultValue.constructor_impl(err);
                cont.resumeWith(err);
                break;
            }
        }
    }
}
