/*
 * Coroutine body that records a user action on the suggested-reply view model and, once the action
 * count reaches its limit, inserts a fake message into the current conversation. Two frequency
 * limiters drive it, both read from lazy holders on SuggestedReplyFrequency: markActionLimit
 * counts actions and fakeMessageLimit caps inserted messages. The view model's hasMarkedAction
 * flag lets the body act at most once per view model. Times come from the host API when it is
 * present, otherwise from the system clock.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.SmartReplySuggestedReplyViewModel;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService;
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.SmartReplySuggestedReplyViewModel$markAction$1", f = "SmartReplySuggestedReplyViewModel.kt", l = {}, m = "invokeSuspend")
public final class MarkActionSuspendLambda extends SuspendLambda implements Function2 {
    public final SmartReplySuggestedReplyViewModel this$0;

    public MarkActionSuspendLambda(SmartReplySuggestedReplyViewModel smartReplySuggestedReplyViewModel, Continuation<? super MarkActionSuspendLambda> continuation) {
        super(2, continuation);
        this.this$0 = smartReplySuggestedReplyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SmartReplySuggestedReplyViewModel@aef2.markAction$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.checkResult(obj);
        // The flag is checked and set before any limiter work, so a second call returns at once
        // even if the first stopped early on the fake-message cap.
        if (this.this$0.hasMarkedAction) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("SmartReplySuggestedReplyViewModel@aef2.markAction$1");
            return unit;
        }
        this.this$0.hasMarkedAction = true;
        // If the fake-message cap is already reached, the action is not recorded at all and the
        // body returns.
        LazyValue fakeMessageLimitHolder = SuggestedReplyFrequency.fakeMessageLimit;
        FrequencyLimiter fakeMessageLimiter = (FrequencyLimiter) fakeMessageLimitHolder.getValue();
        if (fakeMessageLimiter != null) {
            IMHostApi hostApi = PluggableExtentionKt.pluggableSpiForReal(IMHostApi.class);
            if (fakeMessageLimiter.hasReachedLimit(hostApi != null ? hostApi.getCurrentTime() : System.currentTimeMillis(), "")) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("SmartReplySuggestedReplyViewModel@aef2.markAction$1");
                return unit;
            }
        }
        // The two timestamps passed to record come from separate clock reads taken one after the
        // other.
        LazyValue markActionLimitHolder = SuggestedReplyFrequency.markActionLimit;
        FrequencyLimiter markActionLimiter = (FrequencyLimiter) markActionLimitHolder.getValue();
        if (markActionLimiter != null) {
            IMHostApi hostApi = PluggableExtentionKt.pluggableSpiForReal(IMHostApi.class);
            long startTime = hostApi != null ? hostApi.getCurrentTime() : System.currentTimeMillis();
            IMHostApi hostApi2 = PluggableExtentionKt.pluggableSpiForReal(IMHostApi.class);
            markActionLimiter.record(startTime, hostApi2 != null ? hostApi2.getCurrentTime() : System.currentTimeMillis(), "");
        }
        // The limiter is read again after recording, so the limit check includes the action just
        // recorded; a null limiter skips insertion.
        FrequencyLimiter updatedMarkActionLimiter = (FrequencyLimiter) markActionLimitHolder.getValue();
        if (updatedMarkActionLimiter != null) {
            IMHostApi hostApi = PluggableExtentionKt.pluggableSpiForReal(IMHostApi.class);
            // Once enough actions were marked, a fake message is inserted into the conversation
            if (updatedMarkActionLimiter.hasReachedLimit(hostApi != null ? hostApi.getCurrentTime() : System.currentTimeMillis(), "")) {
                ChatConversation conversation = this.this$0.getConversation();
                if (conversation != null) {
                    // A random UUID becomes the fake message key, so each insertion has a distinct
                    // key.
                    String msgKey = UUID.randomUUID().toString();
                    String curUserId = ((UserAccountService) AccountServices.USER_SERVICE.get()).getCurUserId();
                    if (curUserId != null) {
                        // The current user id must parse to a long to serve as sender; a missing
                        // id or a null parse result skips insertion.
                        Long userId = NumberParsing.toLongOrNull(curUserId);
                        if (userId != null) {
                            long senderId = userId;
                            FakeMsgBuilder fakeMsgBuilder = new FakeMsgBuilder();
                            // Type 49 with the current user as sender; the conversation's last
                            // shown message, when there is one, becomes its reference.
                            fakeMsgBuilder.setType(49);
                            fakeMsgBuilder.senderId = senderId;
                            fakeMsgBuilder.msgKey = msgKey;
                            ChatMessage4 lastShowMessage = conversation.getLastShowMessage();
                            if (lastShowMessage != null) {
                                fakeMsgBuilder.referenceMessage = lastShowMessage;
                            }
                            FakeMsgOperatorService service = PluggableExtentionKt.pluggableSpiForReal(FakeMsgOperatorService.class);
                            // The fake-message limiter records only when the service exists and
                            // insertFakeMessage returns non-null, so a failed insertion does not
                            // count against the cap.
                            if (service != null && service.insertFakeMessage(conversation.getConversationId(), fakeMsgBuilder, null, null, null) != null) {
                                FrequencyLimiter updatedFakeMessageLimiter = (FrequencyLimiter) fakeMessageLimitHolder.getValue();
                                if (updatedFakeMessageLimiter != null) {
                                    IMHostApi hostApi2 = PluggableExtentionKt.pluggableSpiForReal(IMHostApi.class);
                                    long startTime = hostApi2 != null ? hostApi2.getCurrentTime() : System.currentTimeMillis();
                                    IMHostApi hostApi3 = PluggableExtentionKt.pluggableSpiForReal(IMHostApi.class);
                                    updatedFakeMessageLimiter.record(startTime, hostApi3 != null ? hostApi3.getCurrentTime() : System.currentTimeMillis(), "");
                                }
                            }
                        }
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SmartReplySuggestedReplyViewModel@aef2.markAction$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MarkActionSuspendLambda(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MarkActionSuspendLambda) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
