/*
 * Coroutine body that handles a click on a quoted sticker of unknown type. It hands the view, its
 * host activity, the chat message and the sticker template to the click delegate of
 * DefaultQuotedMessageClickHandler. invoke creates a fresh copy bound to the given continuation
 * and runs it. The body does not suspend and returns Unit, with trace markers around the work.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.DefaultQuotedMessageClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.DefaultQuotedMessageClickHandler$handleQuotedUnknownStickerTypeClick$1$1", f = "DefaultQuotedMessageClickHandler.kt", l = {}, m = "invokeSuspend")
public final class QuotedUnknownStickerClickAction extends SuspendLambda implements Function2 {
    public final View $view;

    public final DefaultQuotedMessageClickHandler this$0;

    public final ChatMessage $message;

    public final StickerTemplate $sticker;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((QuotedUnknownStickerClickAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Argument order differs from the photo click actions: the view comes before the handler.
    public QuotedUnknownStickerClickAction(View view, DefaultQuotedMessageClickHandler defaultQuotedMessageClickHandler, ChatMessage chatMessage, StickerTemplate stickerTemplate, Continuation<? super QuotedUnknownStickerClickAction> continuation) {
        this.$view = view;
        this.this$0 = defaultQuotedMessageClickHandler;
        this.$message = chatMessage;
        this.$sticker = stickerTemplate;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // create reuses the captured view, handler, message and sticker, ignoring the scope
        // argument.
        QuotedUnknownStickerClickAction quotedUnknownStickerClickAction = new QuotedUnknownStickerClickAction(this.$view, this.this$0, this.$message, this.$sticker, (Continuation) continuation);
        return (Continuation) quotedUnknownStickerClickAction;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("DefaultQuotedMessageClickHandler@b1e6.handleQuotedUnknownStickerTypeClick$1$1");
        IntrinsicsJvm_kt.getCOROUTINE_SUSPENDED();
        ResultUtil.throwOnFailure(object);
        Context context = this.$view.getContext();
        // The click is dropped silently when the view has no context or no host activity can be
        // found from it.
        if (context != null) {
            HostActivity hostActivity = TuxDialogHelper.findActivity(context);
            if (hostActivity != null) {
                // onStickerClick receives the activity found here rather than the raw context.
                this.this$0.getClickDelegate().onStickerClick(this.$view, hostActivity, this.$message, this.$sticker);
            }
        }
        object = Unit.INSTANCE;
        TraceLogger.end("DefaultQuotedMessageClickHandler@b1e6.handleQuotedUnknownStickerTypeClick$1$1");
        return object;
    }
}
