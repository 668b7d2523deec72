/*
 * Coroutine body that fetches the bot feedback configuration, saves it as JSON in a Keva repo, and
 * sets FeedbackConfigCache.cachedConfig. create and invoke each build a fresh instance, and invoke
 * runs it immediately. Failures during fetch or storage are swallowed; the block then returns Unit
 * and the cache keeps its previous value.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotFeedbackConfigResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeedbackReasonFetchContinuation extends SuspendBlock implements Function2 {
    public FeedbackReasonFetchContinuation(CoroutineContinuation<? super FeedbackReasonFetchContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new FeedbackReasonFetchContinuation((CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FeedbackConfigManager@11c0.getFeedbackReason$2");
        // If the resumed result carries a failure, it is rethrown here, before any network work
        // starts.
        ResultUtils.throwOnFailure(obj);
        try {
            BotFeedbackConfigResponse response = (BotFeedbackConfigResponse) FeedbackApiProvider.getApi().feedbackConfig().execute();
            // Accepts only a non-null response whose status code is missing or 0. For example,
            // status 5 skips both the disk write and the cache update.
            if ((response == null || response.getStatusCode() == null || (response.getStatusCode() != null && response.getStatusCode().intValue() == 0)) && response != null) {
                try {
                    String json = GsonUtils6.toJson(response, false);
                    // The repo is looked up again on each accepted response and stored in the
                    // shared static field before it is used.
                    FeedbackConfigCache.configRepo = Keva.getRepo("im_ai_feedback_config_keva");
                    Keva keva = FeedbackConfigCache.configRepo;
                    if (keva != null) {
                        keva.storeString("config", json);
                    }
                } catch (Exception ignored) {
                }
                // The in-memory cache is updated even when the JSON save failed, because that
                // failure is caught by its own inner block.
                FeedbackConfigCache.cachedConfig = response;
            }
        } catch (Exception ignored) {
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FeedbackConfigManager@11c0.getFeedbackReason$2");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new FeedbackReasonFetchContinuation((CoroutineContinuation) continuation).invokeSuspend(Unit.INSTANCE);
    }
}
