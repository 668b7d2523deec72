/*
 * Coroutine body that forwards a photo click to DefaultPhotoClickHandler.handlePhotoClick$default.
 * It passes the view, post, chat message, template, dialog flag and comment-input flag captured at
 * construction. invoke builds a fresh copy through create and runs it at once. The body never
 * suspends, so it completes in one step and returns Unit, with trace begin and end markers around
 * the work.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.unavailable.DefaultPhotoClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.unavailable.DefaultPhotoClickHandler$handlePhotoClick$1$1$1", f = "UnavailableCardProtocol.kt", l = {}, m = "invokeSuspend")
public final class DefaultPhotoClickAction extends SuspendLambda implements Function2 {
    public final Aweme $aweme;

    public final boolean $fromCommentInput;

    public final ChatMessage $info;

    public final BooleanHolder $isShownInDialog;

    public final BaseTemplate $template;

    public final View $view;

    public final DefaultPhotoClickHandler this$0;

    // z is stored as $fromCommentInput; the BooleanHolder is kept by reference rather than
    // unwrapped here.
    public DefaultPhotoClickAction(DefaultPhotoClickHandler defaultPhotoClickHandler, View view, Aweme aweme, ChatMessage chatMessage, BaseTemplate baseTemplate, BooleanHolder booleanHolder, boolean z, Continuation<? super DefaultPhotoClickAction> continuation) {
        this.this$0 = defaultPhotoClickHandler;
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
        return ((DefaultPhotoClickAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // create copies every captured value into a new instance bound to the given continuation;
        // the scope argument is not used.
        DefaultPhotoClickAction defaultPhotoClickAction = new DefaultPhotoClickAction(this.this$0, this.$view, this.$aweme, this.$info, this.$template, this.$isShownInDialog, this.$fromCommentInput, (Continuation) continuation);
        return (Continuation) defaultPhotoClickAction;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("DefaultPhotoClickHandler@a0b9.handlePhotoClick$1$1$1");
        IntrinsicsJvm_kt.getCOROUTINE_SUSPENDED();
        ResultUtil.throwOnFailure(object);
        // The dialog flag is read from the holder only now, so a change made to its element after
        // construction is what the handler receives.
        DefaultPhotoClickHandler.handlePhotoClick$default(this.this$0, this.$view, this.$aweme, this.$info, this.$template, this.$isShownInDialog.element, null, this.$fromCommentInput, 32);
        object = Unit.INSTANCE;
        TraceLogger.end("DefaultPhotoClickHandler@a0b9.handlePhotoClick$1$1$1");
        return object;
    }
}
