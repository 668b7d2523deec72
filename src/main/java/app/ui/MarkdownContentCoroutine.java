/*
 * Coroutine body that hands a prepared RichTextHost to a caller-supplied callback, bracketed by
 * trace begin and end calls. create copies both captured values into a fresh instance per
 * invocation, and invoke runs invokeSuspend on it at once; with no suspension point, the callback
 * runs on whatever dispatcher started the coroutine.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/** Coroutine body of MarkdownTextViewExt$createMarkdownContentAsync$1$1. */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.markdown.ui.MarkdownTextViewExt$createMarkdownContentAsync$1$1",
        f = "MarkdownTextViewExt.kt",
        l = {},
        m = "invokeSuspend")
public final class MarkdownContentCoroutine extends SuspendLambda implements Function2 {

    // Called once per run with richTextHost; its return value is discarded.
    public final Function1<RichTextHost, Unit> callback;
    public final RichTextHost richTextHost;

    public MarkdownContentCoroutine(Function1<? super RichTextHost, Unit> callback, RichTextHost richTextHost, Continuation<? super MarkdownContentCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<RichTextHost, Unit>) callback;
        this.richTextHost = richTextHost;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MarkdownContentCoroutine(callback, richTextHost, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The scope argument only reaches create, which ignores it.
        return ((BaseContinuation) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("MarkdownTextViewExt@7986.createMarkdownContentAsync$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume result is rethrown before the callback runs.
        ResultUtils.throwOnFailure(result);
        callback.invoke(richTextHost);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MarkdownTextViewExt@7986.createMarkdownContentAsync$1$1");
        return unit;
    }
}
