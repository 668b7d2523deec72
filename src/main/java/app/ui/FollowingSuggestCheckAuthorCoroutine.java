/*
 * Suspend-lambda body that refreshes whether the author of the currently shown item is frequently
 * watched. create makes a fresh copy bound to a new continuation, and invoke runs that copy's
 * invokeSuspend with Unit. The body looks the author's uid and secUid up in
 * FollowingFrequentUserRepository, stores the answer on the profile view model and, for a frequent
 * author, reschedules the scheduler's message 100, returning Unit without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.suggestfollowing.FollowingSuggestComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.feed.suggestfollowing.FollowingSuggestComponent$checkAuthor$1", f = "FollowingSuggestComponent.kt", l = {}, m = "invokeSuspend")
public final class FollowingSuggestCheckAuthorCoroutine extends _0mlP implements Function2 {

    public final FollowingSuggestComponent component;

    public FollowingSuggestCheckAuthorCoroutine(FollowingSuggestComponent component, _03KS<? super FollowingSuggestCheckAuthorCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.component = component;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // A new instance per call keeps each run's continuation separate, while the component is
        // shared.
        return (_03KS<Unit>) (_03KS) new FollowingSuggestCheckAuthorCoroutine(this.component, (_03KS) continuation);
    }

    // 检查作者是否频繁作者（异步）
    @Override
    public final Object invoke(Object coroutineScope, Object value) {
        return ((a) (Object) create(coroutineScope, (_03KS) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FollowingSuggestComponent@e8ba.checkAuthor$1");
        _07td.LJFF();
        ResultUtils.checkResult(result);
        // If the panel ability or its current item is null, nothing is updated and the body just
        // returns Unit.
        IFeedPanelPlatformAbility cachedValue = (IFeedPanelPlatformAbility) component.panelAbilityLazy.getValue();
        if (cachedValue != null) {
            Aweme aweme = cachedValue.getCurrentAweme();
            if (aweme != null) {
                boolean frequentUser = FollowingFrequentUserRepository.containsFrequentUser(
                        AwemeExtKt.getAuthorUid(aweme),
                        AwemeExtKt.getSecAuthorUid(aweme)
                );
                // Written on every lookup, so a false result clears an earlier true.
                component.getProfileViewModel().isFrequentAuthor = frequentUser;
                if (frequentUser) {
                    FollowingSuggestScheduler scheduler = component.getProfileViewModel().getScheduler();
                    scheduler.getConfig();
                    // Only a setting above zero reschedules; zero or negative leaves any pending
                    // message as it is.
                    if (ExperimentConfigs2.getSetting() > 0) {
                        // 重新延时发送消息 100
                        scheduler.handler.removeMessages(100);
                        // Removing first means this send replaces rather than adds to any pending
                        // message 100, restarting its 1000L delay.
                        HandlerUtils.sendMessageDelayed(100, 1000L, scheduler.handler);
                    }
                }
            }
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FollowingSuggestComponent@e8ba.checkAuthor$1");
        return unit;
    }
}
