/*
 * Runs as a two-argument suspend block that refreshes the state of one message and then starts the
 * question request in the background. The captured model, question, video, extra info, position,
 * message id and entry key pass unchanged from the constructor into the launched continuation.
 * invoke builds a fresh copy through create and runs it at once, so each call works on its own
 * instance.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo;
import com.ss.android.ugc.aweme.tako.ccl.model.request.ExtraRequestInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ResumableContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel$askQuestionWithVideoSug$1",
        f = "MessageViewModel.kt", l = {}, m = "invokeSuspend")
public final class AskQuestionWithVideoSugAction extends SuspendBlock implements Function2 {

    public final int position;
    public final MessageViewModel model;
    public final String question;
    public final BaseVideo video;
    public final ExtraRequestInfo extraInfo;
    public final String messageId;
    public final String entryKey;

    // Rethrows a failed result first, then calls refreshMessageState with false inside this
    // coroutine before the IO work starts, and returns Unit without waiting for the launched job.
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MessageViewModel@9229.askQuestionWithVideoSug$1");
        SuspendMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        this.model.refreshMessageState(this.messageId, false);
        // Launches on the model's viewModelScope with the IO dispatcher, so the request ends with
        // that scope; the continuation takes question before messageId, the reverse of this
        // class's constructor.
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this.model),
                CoroutineDispatchers.ioDispatcher,
                null,
                new AskQuestionWithVideoSugContinuation(
                        this.model,
                        this.question,
                        this.messageId,
                        this.video,
                        this.extraInfo,
                        this.position,
                        this.entryKey,
                        null),
                2);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MessageViewModel@9229.askQuestionWithVideoSug$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ResumableContinuation) (Object) AskQuestionWithVideoSugAction.this.create(value, (ContinuationHandle) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public AskQuestionWithVideoSugAction(MessageViewModel model, String messageId, String question, BaseVideo video,
            ExtraRequestInfo extraInfo, int position, String entryKey,
            ContinuationHandle<? super AskQuestionWithVideoSugAction> completion) {
        super(2, (ContinuationHandle) completion);
        this.model = model;
        this.messageId = messageId;
        this.question = question;
        this.video = video;
        this.extraInfo = extraInfo;
        this.position = position;
        this.entryKey = entryKey;
    }

    // Copies every captured value into a new instance bound to the given completion; the incoming
    // value is ignored.
    @Override
    public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> completion) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new AskQuestionWithVideoSugAction(this.model, this.messageId,
                this.question, this.video, this.extraInfo, this.position, this.entryKey, (ContinuationHandle) completion);
    }
}
