/*
 * Coroutine body run after a GIF card click: it fetches the share-message helper and, if one
 * exists, shares the clicked GIF content into the handler's session with fixed source labels.
 * create builds a fresh instance bound to a new continuation with the same view, message, content
 * and handler, and invoke runs that copy's invokeSuspend with Unit, ignoring its first argument.
 * The body has no suspension points, so one invocation runs to completion and returns Unit.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.content.GifContent;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.DefaultGifClickHandler;
import com.ss.android.ugc.aweme.im.service.automessage.IShareMessageHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.DefaultGifClickHandler$handleGifClick$2$1$1", f = "GifCardProtocol.kt", l = {}, m = "invokeSuspend")
public final class GifCardClickCoroutine extends SuspendLambda implements Function2 {
    public final DefaultGifClickHandler handler;
    public final ChatMessage4 messageWrapper;
    public final View view;
    public final GifContent content;

    public GifCardClickCoroutine(final View view, final ChatMessage4 messageWrapper, final GifContent content, final DefaultGifClickHandler handler, final Continuation continuation) {
        super(2, continuation);
        this.handler = handler;
        this.view = view;
        this.content = content;
        this.messageWrapper = messageWrapper;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        final DefaultGifClickHandler clickHandler = this.handler;
        final View view = this.view;
        final GifContent content = this.content;
        final ChatMessage4 messageWrapper = this.messageWrapper;
        return (Continuation<Unit>) (Continuation) new GifCardClickCoroutine(view, messageWrapper, content, clickHandler, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((GifCardClickCoroutine) (Object) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("DefaultGifClickHandler@f6b6.handleGifClick$2$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The incoming resume value is only handed to ResultUtils.throwOnFailure; its payload is
        // not otherwise used.
        ResultUtils.throwOnFailure(o);
        final IShareMessageHelper instanceService = ShareMessageHelperHolder.get();
        if (instanceService != null) {
            // The session comes from the handler's sessionInfo field and the context from the
            // clicked view, both read when the body runs, not at construction.
            final SessionInfo sessionInfo = this.handler.sessionInfo;
            final Context context = this.view.getContext();
            final GifContent content = this.content;
            GifContent refVideo = null;
            // setRefVideo(null) changes the captured GifContent object itself, so the reference
            // video is cleared wherever that object is shared; a null content is passed to share
            // as null.
            if (content != null) {
                content.setRefVideo(null);
                refVideo = content;
            }
            instanceService.share(sessionInfo, context, refVideo, null, this.messageWrapper, "sticker_pop_up", "chat", true, null);
        }
        final Unit instance = Unit.INSTANCE;
        TraceLogger.end("DefaultGifClickHandler@f6b6.handleGifClick$2$1$1");
        return instance;
    }
}
