/*
 * Coroutine body that decides whether a message's regenerate button is shown and runs its timer
 * job. It receives a result state and acts only on SuccessWithSource. The button is hidden and the
 * assem's current job cancelled when a newer message exists or the message is older than the
 * configured retry window. Otherwise the button is shown, and a fresh RegenerateTimerJob on the
 * assem's lifecycle scope replaces any previous job.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.tools.chat.message.cell.regeneratecell.RegenerateAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

@DebugMetadata(c = "com.ss.android.ugc.tools.chat.message.cell.regeneratecell.RegenerateAssem$onBind$1$1", f = "RegenerateAssem.kt", l = {}, m = "invokeSuspend")
public final class RegenerateOnBindCoroutine extends SuspendLambda implements Function2 {

    // Result state from the first coroutine argument.
    public Object scope;

    public final ChatMessage4 message;

    public final RegenerateAssem assem;

    public RegenerateOnBindCoroutine(ChatMessage4 messageInfo, RegenerateAssem regeneratorAssem, Continuation<? super RegenerateOnBindCoroutine> continuation) {
        super(2, (Continuation) continuation);
        message = messageInfo;
        assem = regeneratorAssem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RegenerateOnBindCoroutine regeneratorJobInstance = new RegenerateOnBindCoroutine(message, assem, (Continuation) continuation);
        regeneratorJobInstance.scope = obj;
        return (Continuation<Unit>) (Continuation) regeneratorJobInstance;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RegenerateOnBindCoroutine) (Object) this.create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RegenerateAssem@34fe.onBind$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ResultState state = (ResultState) this.scope;
        if (!(state instanceof SuccessWithSource)) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("RegenerateAssem@34fe.onBind$1$1");
            return unit;
        }
        MessageWrapper4 result = (MessageWrapper4) ((SuccessWithSource) state).data;
        ChatMessage4 message = result.message;
        // A success without a message yields index 0, so the bound message counts as the latest
        // unless its own index is negative.
        long successWrapperData = message != null ? message.getIndex() : 0L;
        if (this.message.getIndex() < successWrapperData) {
            RegenerateAssem staleAssem = this.assem;
            JobSupport staleJob = staleAssem.jobSupport;
            if (staleJob != null) {
                staleJob.cancel(null);
            }
            // Cancelling and then nulling keeps jobSupport from pointing at a stopped job while
            // the button is hidden.
            staleAssem.jobSupport = null;
            this.assem.setButtonVisible(false);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("RegenerateAssem@34fe.onBind$1$1");
            return unit;
        }
        NetworkTimeProvider provider = NetworkTimeProvider.INSTANCE;
        provider.getClass();
        // Age is network time minus the message's creation time, in milliseconds; with
        // retryEnableIntervalInHours set to 24 the limit is 86,400,000 ms, and an age exactly at
        // the limit still shows the button.
        long networkClock = NetworkTimeProvider.currentTimeMillis() - this.message.getCreatedAt();
        if (networkClock > AiChatConfig.get().retryEnableIntervalInHours * 3600000L) {
            RegenerateAssem expiredAssem = this.assem;
            JobSupport expiredJob = expiredAssem.jobSupport;
            if (expiredJob != null) {
                expiredJob.cancel(null);
            }
            expiredAssem.jobSupport = null;
            this.assem.setButtonVisible(false);
        } else {
            this.assem.setButtonVisible(true);
            RegenerateAssem regenerateAssem = this.assem;
            ChatMessage4 messageInfo = this.message;
            // Any earlier job is cancelled and cleared before launching, so this path leaves the
            // assem holding only the newly launched timer job.
            JobSupport previousJob = regenerateAssem.jobSupport;
            if (previousJob != null) {
                previousJob.cancel(null);
            }
            regenerateAssem.jobSupport = null;
            regenerateAssem.jobSupport = CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(regenerateAssem), null, null, new RegenerateTimerJob(messageInfo, regenerateAssem, null), 3);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RegenerateAssem@34fe.onBind$1$1");
        return unit;
    }
}
