/*
 * Suspend-lambda body run after a not-interested click on an item. It removes the author's uid and
 * secUid from the frequent-user store under FollowingFrequentUserRepository.storageKey(), reports
 * a dislike with fixed source strings, then launches a DislikeRequestCoroutine on
 * DislikeReporter's scope. create builds a fresh copy per continuation and invoke runs it with
 * Unit; the body returns Unit without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.feed.suggestfollowing.FollowingSuggestConfigProvider$onClickNotInterested$1$1", f = "FollowingSuggestConfigProvider.kt", l = {}, m = "invokeSuspend")
public final class FollowingSuggestNotInterestedCoroutine extends _0mlP implements Function2 {

    public final Aweme aweme;

    public FollowingSuggestNotInterestedCoroutine(Aweme aweme, _03KS<? super FollowingSuggestNotInterestedCoroutine> completion) {
        super(2, (_03KS) completion);
        this.aweme = aweme;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new FollowingSuggestNotInterestedCoroutine(aweme, (_03KS) continuation);
    }

    // 异步处理不感兴趣逻辑
    @Override
    public final Object invoke(Object coroutineScope, Object value) {
        return ((a) (Object) create(coroutineScope, (_03KS) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FollowingSuggestConfigProvider@7c30.onClickNotInterested$1$1");
        _07td.LJFF();
        ResultUtils.checkResult(result);
        // A null author skips the store cleanup, but the dislike report and request below still
        // run.
        User author = aweme.getAuthor();
        if (author != null) {
            String uid = author.getUid();
            String secUid = author.getSecUid();
            // The store is fetched and null-checked separately for each removal, and both ids are
            // removed under the same key.
            FrequentUserStore store = FollowingFrequentUserRepository.getStore();
            if (store != null) {
                store.remove(FollowingFrequentUserRepository.storageKey(), uid);
            }
            FrequentUserStore secStore = FollowingFrequentUserRepository.getStore();
            if (secStore != null) {
                secStore.remove(FollowingFrequentUserRepository.storageKey(), secUid);
            }
        }
        // 上报不喜欢事件
        DislikeReporter.report(
                aweme.getAid(),
                AwemeExtKt.getAuthorUid(aweme),
                "double_button",
                "homepage_hot",
                "play_3s",
                "not_interested"
        );
        // Launched after the report, on DislikeReporter's held scope rather than this coroutine's
        // own.
        CoroutineLauncher6.start((CoroutineContextHolder) DislikeReporter.scopeLazy.getValue(), null, null, new DislikeRequestCoroutine(null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FollowingSuggestConfigProvider@7c30.onClickNotInterested$1$1");
        return unit;
    }
}
