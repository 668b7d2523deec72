/*
 * A coroutine body that shows a vertical text sheet titled "debug info for RD" with the stored
 * message. The sheet uses the context of the stored cell. invoke builds a fresh instance through
 * create, which copies the cell and the message, then runs it with Unit. invokeSuspend rethrows a
 * failed resume value, builds the sheet, shows it through DialogShower, and returns Unit inside a
 * trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.ui.actions.InboxSortOrderDebugAction$doAction$1$1", f = "ActionSheetItemsNew.kt", l = {}, m = "invokeSuspend")
public final class InboxDebugInfoContinuation extends SuspendLambda implements Function2 {
    public final ConversationPreviewDraftCell action;
    public final String message;

    // The cell supplies the context for the sheet, and str becomes its message text.
    public InboxDebugInfoContinuation(ConversationPreviewDraftCell conversationPreviewDraftCell, String str, Continuation<? super InboxDebugInfoContinuation> completion) {
        super(2, (Continuation) completion);
        this.action = conversationPreviewDraftCell;
        this.message = str;
    }

    @Override
    public final Object invokeSuspend(Object os) {
        TraceSection.begin("InboxSortOrderDebugAction@c5b8.doAction$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(os);
        // The context is read from the cell when the body runs, so the cell must still hold a
        // usable context at that time.
        TextSheetBuilder textSheetBuilder = new TextSheetBuilder(this.action.context);
        textSheetBuilder.setTitle("debug info for RD");
        textSheetBuilder.setMessage(this.message);
        // Set on the builder before the builder is passed to DialogShower.
        textSheetBuilder.isVertical = true;
        new DialogShower(textSheetBuilder).show();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("InboxSortOrderDebugAction@c5b8.doAction$1$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // create ignores its first argument and passes the same cell and message to the new
        // instance.
        return (Continuation) new InboxDebugInfoContinuation(this.action, this.message, (Continuation) completion);
    }
}
