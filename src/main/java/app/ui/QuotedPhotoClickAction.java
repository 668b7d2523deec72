/*
 * Coroutine body that forwards a photo click on a chat message to
 * OnClickHandlerImpl.handlePhotoClick$default. It passes the view, post, chat message, template,
 * dialog flag and comment-input flag captured at construction. invoke makes a fresh copy through
 * create and runs it directly. Nothing inside suspends, so it finishes in a single step and
 * returns Unit, wrapped in trace begin and end markers.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl$handlePhotoClick$1$1$1", f = "OnClickHandlerKt.kt", l = {}, m = "invokeSuspend")
public final class QuotedPhotoClickAction extends SuspendLambda implements Function2 {
    public final Aweme $aweme;

    public final boolean $fromCommentInput;

    public final ChatMessage $info;

    public final BooleanHolder $isShownInDialog;

    public final BaseTemplate $template;

    public final View $view;

    public final OnClickHandlerImpl this$0;

    // z becomes $fromCommentInput; the BooleanHolder itself is stored, not its current value.
    public QuotedPhotoClickAction(OnClickHandlerImpl onClickHandlerImpl, View view, Aweme aweme, ChatMessage chatMessage, BaseTemplate baseTemplate, BooleanHolder booleanHolder, boolean z, Continuation<? super QuotedPhotoClickAction> continuation) {
        this.this$0 = onClickHandlerImpl;
        this.$view = view;
        this.$aweme = aweme;
        this.$info = chatMessage;
        this.$template = baseTemplate;
        this.$isShownInDialog = booleanHolder;
        this.$fromCommentInput = z;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((QuotedPhotoClickAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // create copies each captured value into a new instance tied to the given continuation and
        // ignores the scope argument.
        QuotedPhotoClickAction quotedPhotoClickAction = new QuotedPhotoClickAction(this.this$0, this.$view, this.$aweme, this.$info, this.$template, this.$isShownInDialog, this.$fromCommentInput, (Continuation) continuation);
        return (Continuation) quotedPhotoClickAction;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("OnClickHandlerImpl@7986.handlePhotoClick$1$1$1");
        IntrinsicsJvm_kt.getCOROUTINE_SUSPENDED();
        ResultUtil.throwOnFailure(object);
        // The holder's element is read here, at run time, so any update made to it after the
        // action was built is what gets passed on.
        OnClickHandlerImpl.handlePhotoClick$default(this.this$0, this.$view, this.$aweme, this.$info, this.$template, this.$isShownInDialog.element, null, this.$fromCommentInput, 32);
        object = Unit.INSTANCE;
        TraceLogger.end("OnClickHandlerImpl@7986.handlePhotoClick$1$1$1");
        return object;
    }
}
