package app.ui;

import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Effect body that applies the captured alpha to both parts of the signup callback, only while
 * $pagerState equals $currentPage.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.account.login.auth.ui.login.ComposeLoginChannelColumnKt$ChannelContainer$2$1$1", f = "ComposeLoginChannelColumn.kt", l = {}, m = "invokeSuspend")
public final class ChannelAlphaEffect extends SuspendLambda implements Function2 {
    public final int $pagerState;
    public final int $currentPage;
    public final SignupViewModel $viewModel;
    public final ValueHolder2<Float> $alpha;

    public ChannelAlphaEffect(int i, int i3, SignupViewModel signupViewModel, ValueHolder2<Float> z, Continuation<? super ChannelAlphaEffect> ks) {
        super(2, (Continuation) ks);
        $pagerState = i;
        $currentPage = i3;
        $viewModel = signupViewModel;
        $alpha = z;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Each launch gets a fresh instance carrying the same captured values; the incoming
        // receiver object is not kept.
        return (Continuation<Unit>) (Continuation) new ChannelAlphaEffect($pagerState, $currentPage, $viewModel, $alpha, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object p2) {
        return ((ChannelAlphaEffect) create(object, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    // The body never suspends, so the marker returned by getCoroutineSuspended is unused. A
    // failure result passed in is rethrown by throwOnFailure.
    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("ComposeLoginChannelColumnKt@5bbb.ChannelContainer$2$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);
        
        // On any other page nothing is changed, so the views keep whatever alpha they had.
        if ($pagerState == $currentPage) {
            SignupViewModel viewModel = $viewModel;
            float alpha = ((Number) this.$alpha.getValue()).floatValue();
            ViewUtils5.applyAlphaToFirst(viewModel.getSignupCallback().first, alpha);
            ViewUtils5.applyAlphaToSecond(viewModel.getSignupCallback().second, alpha);
        }

        Unit unit = Unit.INSTANCE;
        // Uses the same label as begin, so the two calls pair up in the trace.
        TraceLogger.end("ComposeLoginChannelColumnKt@5bbb.ChannelContainer$2$1$1");
        return unit;
    }
}
