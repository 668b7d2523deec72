/*
 * Suspend lambda that finds the message the chat reply assem's current reply points to. It walks
 * replyItem, its server message, the inner message and its replyUuid. It then resolves the
 * MessageViewModel from the assem's lazy holder and asks the conversation manager's repository for
 * the message with that uuid. A null anywhere along that chain makes the result null.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.answer.chatreply.TakoAnswerChatReplyAssem;
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.tako.botpage.cards.answer.chatreply.TakoAnswerChatReplyAssem$onRetryClick$1$replyMessage$1", f = "TakoAnswerChatReplyCell.kt", l = {}, m = "invokeSuspend")
public final class OnRetryClickReplyCoroutine extends _0mlP implements Function2 {
    public final TakoAnswerChatReplyAssem assem;

    public OnRetryClickReplyCoroutine(TakoAnswerChatReplyAssem assem, _03KS<? super OnRetryClickReplyCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        _03KS continuation = (_03KS) completion;
        return ((OnRetryClickReplyCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        // Only the assem is carried over; the new instance takes the given completion as its
        // continuation.
        return (_03KS<Unit>) (_03KS) new OnRetryClickReplyCoroutine(this.assem, (_03KS) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Begin and end use the same label, so the trace section spans the whole lookup, including
        // view-model resolution.
        TraceSection.begin("TakoAnswerChatReplyAssem@8cf1.onRetryClick$1$replyMessage$1");
        
        _07td.LJFF();
        _0GeD.LIZIZ(result);

        Message resultMessage = null;
        var assem = this.assem;
        var replyItem = assem.replyItem;
        if (replyItem != null) {
            var serverMessage = replyItem.message;
            if (serverMessage != null) {
                var msg = serverMessage.message;
                if (msg != null) {
                    var replyUuid = msg.replyUuid;
                    if (replyUuid != null) {
                        var vmLazy = assem.vmLazy;
                        var property = TakoAnswerChatReplyAssem.ASSEM_PROPERTIES;
                        // Reading the lazy holder resolves the view model on first use; its
                        // conversation manager may still be null, which leaves the result null.
                        var viewModel = (MessageViewModel) vmLazy.getValue();

                        var manager = viewModel.conversationManager;
                        if (manager != null) {
                            resultMessage = manager.repository.findMessageByUuid(replyUuid);
                        }
                    }
                }
            }
        }

        TraceSection.end("TakoAnswerChatReplyAssem@8cf1.onRetryClick$1$replyMessage$1");
        return resultMessage;
    }
}
