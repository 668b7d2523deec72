/*
 * Runs as a coroutine body that turns an entrance response plus its user and meta lists into a
 * RepostEntranceInfo and publishes it. When the response says the tab was shown, it first records
 * a per-user shown flag. It then overwrites RepostFeedEntranceHelper.newInfo. Depending on the
 * experiment value, it may promote that info to pendingRequest, refresh the meta cache and notify
 * every registered EntranceInfoListener. The body never suspends; it runs straight through and
 * returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.repostfeed.model.RepostFeedEntranceResponse;
import com.ss.android.ugc.aweme.repostfeed.model.RepostNewContentMeta;
import com.ss.android.ugc.aweme.repostfeed.model.RepostNewContentUser;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.repostfeed.detail.RepostFeedEntranceRepository$requestEntranceInfo$1$1", f = "RepostFeedEntranceRepository.kt", l = {}, m = "invokeSuspend")
public final class RepostEntranceInfoCoroutine extends SuspendLambda implements Function2 {
    public final RepostFeedEntranceResponse response;
    public final List<RepostNewContentMeta> metas;
    public final List<RepostNewContentUser> users;

    public RepostEntranceInfoCoroutine(RepostFeedEntranceResponse repostFeedEntranceResponse, List<RepostNewContentUser> list, List<RepostNewContentMeta> list2, Continuation<? super RepostEntranceInfoCoroutine> continuation) {
        // Arity 2 matches the two-argument invoke below.
        super(2, (Continuation) continuation);
        this.response = repostFeedEntranceResponse;
        this.users = list;
        this.metas = list2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured response and lists into a fresh instance; the incoming receiver
        // object is not used.
        return (Continuation<Unit>) (Continuation) new RepostEntranceInfoCoroutine(this.response, this.users, this.metas, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke starts a fresh instance through create and runs its body with Unit as the
        // resumed value.
        return ((RepostEntranceInfoCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The same trace label is opened here and closed just before the Unit result is returned.
        TraceLogger.begin("RepostFeedEntranceRepository@19c7.requestEntranceInfo$1$1");
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        boolean z = this.response.tabShownStatus;
        List<RepostNewContentUser> list = this.users;
        List<RepostNewContentMeta> list2 = this.metas;
        // The key joins a fixed prefix with the current uid, so each user has a separate flag, and
        // this code only ever sets it to true.
        if (z) {
            ReadTimeStore.INSTANCE.getClass();
            ReadTimeStore.prefs.storeBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("repost_feed_entrance_shown_").append(ReadTimeStore.currentUid())), true);
        }
        ReadTimeStore.INSTANCE.getClass();
        // hasShownBefore is read after the store above, and OR-ing it with the response flag keeps
        // the result true whenever this response reported the tab shown.
        boolean zHasShownBefore = ReadTimeStore.hasShownBefore() || z;
        // newInfo is overwritten on every run, whether or not it is later promoted to
        // pendingRequest.
        RepostFeedEntranceHelper.newInfo = new RepostEntranceInfo(zHasShownBefore, list, list2);
        int iIntValue = ((Number) RepostFeedExperiment.experimentValue.getValue()).intValue();
        // Value 1 uses a replace-when-better rule; any other value promotes only into an empty
        // slot and only while the experiment is enabled.
        if (iIntValue != 1) {
            if (RepostFeedExperiment.isEnabled() && RepostFeedEntranceHelper.pendingRequest == null && RepostFeedEntranceHelper.newInfo != null) {
                RepostFeedEntranceHelper.pendingRequest = RepostFeedEntranceHelper.newInfo;
                // The meta cache is refreshed from the pending request's metas, or with null when
                // there is no pending request.
                if (RepostFeedExperiment.isEnabled()) {
                    RepostEntranceInfo repostEntranceInfo = RepostFeedEntranceHelper.pendingRequest;
                    RepostMetaCache.updateMetas(repostEntranceInfo != null ? repostEntranceInfo.metas : null);
                }
                // Each listener in RepostFeedEntranceHelper.listeners receives the pending request
                // that was just promoted.
                for (EntranceInfoListener entranceInfoListener : (List<EntranceInfoListener>) RepostFeedEntranceHelper.listeners.getValue()) {
                    entranceInfoListener.onEntranceInfo(RepostFeedEntranceHelper.pendingRequest);
                }
            }
        } else {
            RepostEntranceInfo repostEntranceInfo2 = RepostFeedEntranceHelper.pendingRequest;
            // Replace a pending entry only when none exists, or when it was not shown and the new one was
            if (repostEntranceInfo2 == null || (!repostEntranceInfo2.tabShownStatus && (repostEntranceInfo2 = RepostFeedEntranceHelper.newInfo) != null && repostEntranceInfo2.tabShownStatus)) {
                // Example: a pending entry with tabShownStatus false and new info with true is
                // replaced; a pending true is kept, and so is a pending false when the new info is
                // also false.
                RepostFeedEntranceHelper.pendingRequest = RepostFeedEntranceHelper.newInfo;
                if (RepostFeedExperiment.isEnabled()) {
                    RepostEntranceInfo repostEntranceInfo3 = RepostFeedEntranceHelper.pendingRequest;
                    RepostMetaCache.updateMetas(repostEntranceInfo3 != null ? repostEntranceInfo3.metas : null);
                }
                // In this branch, listeners are notified even when the experiment is disabled;
                // only the meta cache refresh depends on it.
                for (EntranceInfoListener entranceInfoListener2 : (List<EntranceInfoListener>) RepostFeedEntranceHelper.listeners.getValue()) {
                    entranceInfoListener2.onEntranceInfo(RepostFeedEntranceHelper.pendingRequest);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RepostFeedEntranceRepository@19c7.requestEntranceInfo$1$1");
        return unit;
    }
}
