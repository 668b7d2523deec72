/*
 * Coroutine body that opens the sticker panel for a quoted sticker of unrecognized type. It takes
 * the clicked view's context, resolves the hosting activity from it, and hands the view, activity,
 * message and sticker card to showStickerPanel wrapped in a GeneralStickerTypeOnClick. create
 * copies all four captured values into each new instance, and invoke runs the body at once without
 * suspending.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: OnClickHandlerKt.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl$handleQuotedUnknownStickerTypeClick$1$1", f = "OnClickHandlerKt.kt", l = {}, m = "invokeSuspend")
public final class OnClickHandlerUnknownStickerContinuation extends SuspendLambda implements Function2 {
    // Handler whose showStickerPanel receives the panel request; the other three fields describe
    // what was clicked.
    public final OnClickHandlerImpl $this_apply;
    public final ChatMessage $this_imMessage$inlined;
    public final StickerTemplate $this_imMessageCard$inlined;
    public final View $view;

    public OnClickHandlerUnknownStickerContinuation(OnClickHandlerImpl onClickHandlerImpl, View view, StickerTemplate stickerTemplate, ChatMessage chatMessage, Continuation<? super OnClickHandlerUnknownStickerContinuation> continuation) {
        this.$this_apply = onClickHandlerImpl;
        this.$view = view;
        this.$this_imMessageCard$inlined = stickerTemplate;
        this.$this_imMessage$inlined = chatMessage;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnClickHandlerUnknownStickerContinuation(this.$this_apply, this.$view, this.$this_imMessageCard$inlined, this.$this_imMessage$inlined, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((OnClickHandlerUnknownStickerContinuation) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("OnClickHandlerImpl@7986.handleQuotedUnknownStickerTypeClick$1$1");
        IntrinsicsKtKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        Context context = this.$view.getContext();
        // A view with no context, or a context with no activity behind it, ends the body with no
        // panel shown. The body still returns Unit in both cases.
        if (context != null) {
            HostActivity findActivity = ActivityResolver.findActivity(context);
            if (findActivity != null) {
                // The activity is resolved at click time rather than captured, so the panel is
                // tied to whatever activity currently hosts the view.
                this.$this_apply.showStickerPanel(new GeneralStickerTypeOnClick(this.$view, findActivity, this.$this_imMessage$inlined, this.$this_imMessageCard$inlined));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OnClickHandlerImpl@7986.handleQuotedUnknownStickerTypeClick$1$1");
        return unit;
    }
}
