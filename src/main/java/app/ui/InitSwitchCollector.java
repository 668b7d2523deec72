/*
 * Two-argument coroutine body that sends a SwitchEvent carrying the flag captured at construction
 * to the fragment's view model. create copies both the fragment and the flag onto a fresh instance
 * bound to the new continuation. invoke runs that copy's invokeSuspend with Unit, so every run
 * sends the same captured value. The body never suspends and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.view.KaraokeSettingFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.bytedance.android.live.effect.karaoke.view.KaraokeSettingFragment$initSwitch$2$1", f = "KaraokeSettingFragment.kt", l = {}, m = "invokeSuspend")
public final class InitSwitchCollector extends CoroutineLambda implements Function2 {
    public final boolean enabled;
    public final KaraokeSettingFragment fragment;

    public InitSwitchCollector(final KaraokeSettingFragment settingFragment, final boolean enabled, final CoroutineContinuation<? super InitSwitchCollector> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.fragment = settingFragment;
        this.enabled = enabled;
    }

    @Override
    public final CoroutineContinuation<Unit> create(final Object value, final CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new InitSwitchCollector(this.fragment, this.enabled, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((InitSwitchCollector) (Object) this.create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("KaraokeSettingFragment@5808.initSwitch$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Read from the fragment on each run; if it is null no event is sent.
        final KaraokeViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.sendAction(new SwitchEvent(this.enabled));
        }
        Unit unit = Unit.INSTANCE;
        // Reached only when nothing above throws, since it is not in a finally block.
        TraceLogger.end("KaraokeSettingFragment@5808.initSwitch$2$1");
        return unit;
    }
}
