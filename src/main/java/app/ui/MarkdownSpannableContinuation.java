/*
 * Coroutine body that turns markdown text into a Spannable for a TextView, using MarkdownBuilder
 * with a TakoMarkdownSpanBuilder, and returns the spans as the coroutine result. create copies
 * every captured value into a new instance for the given continuation. invoke runs that copy at
 * once, so parsing happens in one call with no suspension.
 */
package app.ui;

import android.text.Spannable;
import android.widget.TextView;

import java.util.Map;

import coroutines.SuspendStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.tako.common.ui.markdown.MarkDownParserDelegate$fromMarkdownWithSuspend$2", f = "MarkDown.kt", l = {}, m = "invokeSuspend")
public final class MarkdownSpannableContinuation extends CoroutineLambda implements Function2<LaunchScope, CoroutineContinuation<? super Spannable>, Object> {
    public final boolean flag;
    public final String text;
    public final TextView textView;
    public final SpanClickListener spec;
    public final TakoLinkClickListener linkClickListener;
    public final Map<String, Object> params;

    public MarkdownSpannableContinuation(TextView textView, SpanClickListener spec, TakoLinkClickListener linkClickListener, String text, Map params, CoroutineContinuation continuation, boolean flag) {
        super(2, continuation);
        this.flag = flag;
        this.text = text;
        this.textView = textView;
        this.spec = spec;
        this.linkClickListener = linkClickListener;
        this.params = params;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        boolean b0 = flag;
        String text = this.text;
        MarkdownSpannableContinuation coroutine = new MarkdownSpannableContinuation(textView, spec, linkClickListener, text, params, continuation, b0);
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) coroutine;
    }

    @Override
    public final Object invoke(LaunchScope cs, CoroutineContinuation<? super Spannable> continuation) {
        return ((SuspendStep) (Object) create(cs, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MarkDownParserDelegate@fd82.fromMarkdownWithSuspend$2");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // flag decides whether MarkdownRenderer preprocesses the text; it is also handed to the
        // span builder, and with flag false the raw text goes in unchanged.
        String s = flag ? MarkdownRenderer.INSTANCE.preprocess(text) : text;
        MarkdownBuilder builder = new MarkdownBuilder(s, new TakoMarkdownSpanBuilder(textView, spec, linkClickListener, params, flag));
        Spannable span = null;
        // Any exception from build is reported and swallowed, leaving null as the returned result,
        // so whoever awaits this coroutine must handle a null Spannable.
        try { span = builder.build(); } catch (Exception e) { AppUtils.reportError(e); }
        TraceLogger.end("MarkDownParserDelegate@fd82.fromMarkdownWithSuspend$2");
        return span;
    }
}
