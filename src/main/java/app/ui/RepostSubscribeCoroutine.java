/*
 * Coroutine body that subscribes the repost utility's assem to the CepRuleEventProperty event on
 * the guide controller view model, which is taken from a lazy value. Events go to a
 * RepostEventHandler on the provided dispatcher. The work runs inside a trace section and is
 * skipped when the assem's lifecycle is already DESTROYED. invoke creates a fresh instance bound
 * to the same utility and runs it at once with Unit as input.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.upvote.util.RepostLazyLoadUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.upvote.util.RepostLazyLoadUtil$subscribeEventOpt$1$1", f = "RepostLazyLoadUtil.kt", l = {}, m = "invokeSuspend")
public final class RepostSubscribeCoroutine extends _0mlP implements Function2 {
    public final RepostLazyLoadUtil<ReusedUIAssem<?>, Object> util;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("RepostLazyLoadUtil@3911.subscribeEventOpt$1$1");
        _07td.LJFF();
        ResultUtils.checkResult(obj);
        RepostLazyLoadUtil repostLazyLoadUtil = this.util;
        ReusedUIAssem assem = repostLazyLoadUtil.assem;
        // When the lifecycle is destroyed, no subscription is made and the body just returns Unit.
        if (assem.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            SubscribeHelper.subscribeEvent(assem, (AssemViewModel) ((LazyValue) repostLazyLoadUtil.guideController).getValue(), CepRuleEventProperty.INSTANCE, DispatcherProvider2.getDispatcher(), new RepostEventHandler(repostLazyLoadUtil), 4);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("RepostLazyLoadUtil@3911.subscribeEventOpt$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RepostSubscribeCoroutine) create(obj, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public RepostSubscribeCoroutine(RepostLazyLoadUtil<ReusedUIAssem<?>, Object> repostLazyLoadUtil, _03KS<? super RepostSubscribeCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.util = repostLazyLoadUtil;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Only the utility reference carries over, so each run gets a new continuation but works
        // on the same utility and assem.
        return (_03KS<Unit>) (_03KS) new RepostSubscribeCoroutine(this.util, (_03KS) continuation);
    }
}
