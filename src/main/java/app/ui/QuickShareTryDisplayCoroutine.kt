/*
 * Decides, for one video and one trigger source, whether the quick share button may be shown, by
 * running a fixed chain of gates that ends in a contention check. Each failed gate closes the
 * trace section opened at the start and returns false, and most of them first report a reason
 * through MobRecallHelper.recallMob. Past the gates, candidates are intersected, a Pitaya task is
 * run synchronously, and the result, its parsed extra info, the chosen contact and a built
 * candidate are written into the four Ref holders for the caller. The assem then shows the
 * component and updates contention. The method returns true at once when the decision flag is on,
 * or otherwise only after a 100 ms wait finds a share in progress.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.base.share.QuickShareCandidate
import com.ss.android.ugc.aweme.feed.FeedCommonService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 协程里跑 Pitaya 请求 + updateContention + showComponent。
 * 返回是否展示；需要存回外层 var 的相关引用较多，用构造参数中的 Ref 回传。
 *
 * @param triggerSource 点赞等触发源
 * @param params 原始参数（取 aweme、eventType）
 * @param assem 外层 QuickShareButtonAssem
 */
internal class QuickShareTryDisplayCoroutine(
    private val triggerSource: String,
    private val params: VideoItemParams,
    private val assem: QuickShareButtonAssem,
    // 回传给外层
    private val resultRef: Ref.ObjectRef<PitayaResult2?>,
    // 回传 extraInfo Map
    private val extraRef: Ref.ObjectRef<Map<String?, Any?>?>,
    // 回传候选 contact
    private val contactRef: Ref.ObjectRef<IMContact?>,
    // 回传 QuickShareCandidate
    private val candidateRef: Ref.ObjectRef<QuickShareCandidate?>
) {
    /**
     * Gates run in a fixed order and each returns false on failure. No Ref is written before the
     * Pitaya task, so any return before it leaves all four holders as the caller set them. Only
     * the second checkReason recall passes true in the eighth argument; every other recall passes
     * false.
     */
    suspend fun tryDisplay(): Boolean {
        TraceSection.begin("QuickShareButtonAssem@fab9.tryToDisplayComponent\$1\$hasHandle\$1")
        QuickShareLogger.log("QuickShareAssem", "tryToDisplayComponent start $triggerSource")
        if (!Pitaya.isReady()) {
            QuickShareLogger.log("QuickShareAssem", "tryToDisplayComponent pitaya is not ready")
            MobRecallHelper.recallMob(
                false,
                params.aweme,
                params.mEventType,
                triggerSource,
                null,
                null,
                "no_initialization",
                false,
                null
            )
            TraceSection.end("QuickShareButtonAssem@fab9.tryToDisplayComponent\$1\$hasHandle\$1")
            return false
        }
        // When quick share is globally unavailable, the emulated predict result is still computed
        // so the recall can carry it next to the reason.
        if (!QuickShareManager.isGlobalAvailable()) {
            val emulatedPredictResult = QuickShareManager.getEmulatedPredictResult(
                params.aweme
            )
            QuickShareLogger.log("QuickShareAssem", "isGlobalAvailable false")
            val availableSource = QuickShareManager.unavailableReason
            // An empty unavailableReason is replaced by a fixed text, so the reported reason is
            // never blank.
            val fallback = if (availableSource.isNotEmpty()) availableSource else "global_unavailable_reason_empty"
            MobRecallHelper.recallMob(
                false,
                params.aweme,
                params.mEventType,
                triggerSource,
                null,
                emulatedPredictResult,
                fallback,
                false,
                null
            )
            TraceSection.end("QuickShareButtonAssem@fab9.tryToDisplayComponent\$1\$hasHandle\$1")
            return false
        }
        // A null contention ability skips this gate entirely. A recall is sent only when an
        // emulated result exists and its available field is explicitly false; otherwise the method
        // only logs and returns false.
        val uc = assem.updateContentionAbilityLazy.value
        if (uc != null && !uc.canDisplay(params)) {
            // shouldHideComponent = true
            val pre = QuickShareManager.getEmulatedPredictResult(params.aweme)
            if (pre != null && pre.available == false) {
                val availableSource = QuickShareManager.unavailableReason
                val fallback = if (availableSource.isNotEmpty()) availableSource else "global_unavailable_reason_empty"
                MobRecallHelper.recallMob(
                    false,
                    params.aweme,
                    params.mEventType,
                    triggerSource,
                    null,
                    pre,
                    fallback,
                    false,
                    null
                )
            }
            QuickShareLogger.log("QuickShareAssem", "shouldHideComponent = true  preResult=$pre")
            TraceSection.end("QuickShareButtonAssem@fab9.tryToDisplayComponent\$1\$hasHandle\$1")
            return false
        }
        val reason = assem.checkReason()
        if (reason != null) {
            MobRecallHelper.recallMob(
                false,
                params.aweme,
                params.mEventType,
                triggerSource,
                null,
                null,
                reason,
                false,
                null
            )
            TraceSection.end("QuickShareButtonAssem@fab9.tryToDisplayComponent\$1\$hasHandle\$1")
            return false
        }
        // The avoid marker is read from the parent's tag. A parent that is null or not a ViewGroup
        // gives a null tag, which counts as not avoided.
        val parent2 = assem.rootView().parent
        val tag = if (parent2 is ViewGroup) {
            parent2.getTag(R.id.ea3)
        } else null
        val isAvoid = tag == "is_avoided"
        QuickShareLogger.log("QuickShareAssem", "tryToDisplayComponent avoid tag = $isAvoid")
        if (isAvoid) {
            QuickShareLogger.log("QuickShareAssem", "tryToDisplayComponent component is avoid")
            MobRecallHelper.recallMob(
                false,
                params.aweme,
                params.mEventType,
                triggerSource,
                null,
                null,
                "components_priority",
                false,
                null
            )
            TraceSection.end("QuickShareButtonAssem@fab9.tryToDisplayComponent\$1\$hasHandle\$1")
            return false
        }
        // doNotReverseExternal is only logged and does not take part in the decision below.
        val shareADBean = assem.shareAbilityLazy.value?.shareInfo
        val doNotReverseExternal = !QuickShareConfigHolder.isReverseEnabled()
        QuickShareLogger.log("QuickShareAssem", "shareFlipType $shareADBean  doNotReverseExternal=$doNotReverseExternal")
        // The button is held back when the share info equals either flip type, or when shareAweme
        // returns true. A missing share ability makes the third test false.
        if ((shareADBean == ShareFlipType.EXTERNAL_SHARE) || (shareADBean == ShareFlipType.INNER_SHARE) || (assem.shareAbilityLazy.value?.shareAweme(
                params.aweme
            ) ?: false)
        ) {
            QuickShareLogger.log("QuickShareAssem", "shareFlipType $shareADBean Protection logic:do not share quick share when share icon flip")
            MobRecallHelper.recallMob(
                false,
                params.aweme,
                params.mEventType,
                triggerSource,
                null,
                null,
                "share_flip",
                false,
                null
            )
            TraceSection.end("QuickShareButtonAssem@fab9.tryToDisplayComponent\$1\$hasHandle\$1")
            return false
        }
        if (assem.viewModel().state.repostShown) {
            QuickShareLogger.log("QuickShareAssem", "repost is show")
            MobRecallHelper.recallMob(
                false,
                params.aweme,
                params.mEventType,
                triggerSource,
                null,
                null,
                "repost_shown",
                false,
                null
            )
            TraceSection.end("QuickShareButtonAssem@fab9.tryToDisplayComponent\$1\$hasHandle\$1")
            return false
        }
        // This gate returns without any recall, so a skip decided by FeedCommonService is not
        // reported.
        if (ServiceManager.get().getService(FeedCommonService::class.java)
                .shouldSkip(params.aweme, params.mEventType)
        ) {
            TraceSection.end("QuickShareButtonAssem@fab9.tryToDisplayComponent\$1\$hasHandle\$1")
            return false
        }
        if (QuickShareOpt.enabled) {
            val qim = QuickShareManager
            val aweme = params.aweme
            // A null aid becomes an empty key, so every video without an aid shares one entry in
            // the store.
            val videoId = aweme.aid ?: ""
            val source = triggerSource
            val qqm = qim.scoreStore
            val storedTrigger = qqm.store[videoId]
            // Once a non-empty trigger is stored for this video, only a "like" that differs from
            // it may pass. For example, stored "comment" with source "like" passes, while a second
            // "like" or any non-like source is treated as a duplicate and returns false.
            if (storedTrigger != null && storedTrigger.isNotEmpty()) {
                if (storedTrigger == source || source != "like") {
                    QuickShareLogger.log("QuickShareAssem", "duplicate multi triggers")
                    TraceSection.end("QuickShareButtonAssem@fab9.tryToDisplayComponent\$1\$hasHandle\$1")
                    return false
                }
            }
            val existingRecord = qqm.store[videoId]
            // The store is written when there is no entry yet, or when a differing "like" replaces
            // an earlier trigger. In the example above, "comment" becomes "like", which then
            // blocks further likes.
            if (existingRecord == null || existingRecord.isEmpty() || (existingRecord != source && source == "like")) {
                qqm.store[videoId] = source
            }
        }
        var candidateList: List<QuickShareCandidate?>? = null
        var shareeList: List<ShareeEligibilityResult?>? = null
        var candidate2Sharee = CoroutineScopeFactory.run(
            IntersectCandidateCoroutine(
                params.aweme,
                null
            )
        )
        // When the intersection returns null, both lists stay null, and a null candidate list is
        // passed to the Pitaya task.
        if (candidate2Sharee != null) {
            candidateList = candidate2Sharee.first as MutableList<QuickShareCandidate?>?
            shareeList = candidate2Sharee.second as MutableList<ShareeEligibilityResult?>?
        }
        QuickShareLogger.log("QuickShareAssem", "origin candidateList: $candidateList")
        // 同步等待 Pitaya 任务结果，存入 resultRef
        val viewModel = assem.viewModel()
        // This is the first write to a Ref. From here on, the caller sees the Pitaya result even
        // when a later gate rejects the display.
        resultRef.element = viewModel.runTaskSynchronously(
            params.aweme,
            params.mEventType,
            triggerSource,
            candidateList
        )
        extraRef.element = JsonMapUtilsLegacy.parseConcurrentMap(
            resultRef.element?.extraInfo
        )
        QuickShareLogger.log("QuickShareAssem", "pitaya result =" + resultRef.element)
        // Only an explicit show == false stops here. A null result, or a null show field, falls
        // through to the later checks.
        if (resultRef.element != null && resultRef.element?.show == false) {
            // A null reason is replaced by a fixed text so the recall always has a reason.
            val neverReason = resultRef.element?.reason ?: "unshow_but_reason_empty"
            MobRecallHelper.recallMob(
                false,
                params.aweme,
                params.mEventType,
                triggerSource,
                null,
                resultRef.element,
                neverReason,
                false,
                extraRef.element
            )
            TraceSection.end("QuickShareButtonAssem@fab9.tryToDisplayComponent\$1\$hasHandle\$1")
            return false
        }
        // checkReason runs again after the task, and this recall carries the Pitaya result and
        // extra info that the first check could not have.
        val reason2 = assem.checkReason()
        if (reason2 != null) {
            MobRecallHelper.recallMob(
                false,
                params.aweme,
                params.mEventType,
                triggerSource,
                null,
                resultRef.element,
                reason2,
                true,
                extraRef.element
            )
            TraceSection.end("QuickShareButtonAssem@fab9.tryToDisplayComponent\$1\$hasHandle\$1")
            return false
        }
        // The layout is inflated only when the assem has no inflated view yet, before
        // showComponent needs it.
        if (assem.inflatedView == null) {
            ViewInflater.inflate(
                assem.rootView().context,
                R.layout.cv3
            )
        }
        // showComponent returns a pair: the contact shown, or null, and the reason to report when
        // there is no contact.
        val showResult = assem.showComponent(resultRef.element, shareeList)
        val contact = showResult.first
        val fallbackReason = showResult.second
        contactRef.element = contact
        // The candidate is built and stored before the contact null check, so the caller gets it
        // even when display fails.
        candidateRef.element = assem.buildCandidate(
            resultRef.element?.candidate_id,
            params.aweme,
            resultRef.element
        )
        if (contact == null) {
            QuickShareLogger.log("QuickShareAssem", "contact is null " + assem.describe(params))
            MobRecallHelper.recallMob(
                false,
                params.aweme,
                params.mEventType,
                triggerSource,
                null,
                resultRef.element,
                fallbackReason,
                false,
                extraRef.element
            )
            TraceSection.end("QuickShareButtonAssem@fab9.tryToDisplayComponent\$1\$hasHandle\$1")
            return false
        }
        // 决策开关开启时，先构建决策上下文（decisionCtx）
        if (QuickShareFlag.isQuickShareDecisionEnabled()) {
            QuickShareLogger.log("QuickShareAssem", "tryToDisplayComponent start build decisionCtx")
            assem.decisionCtx = QuickShareDecisionContext(
                contact,
                triggerSource,
                resultRef.element,
                candidateRef.element,
                extraRef.element
            )
        }
        // The contention update runs on both paths. Only its outcome check differs, depending on
        // the decision flag.
        assem.updateContentionAbilityLazy.value?.updateContention()
        // 决策开关开启时不等待抢占结果，直接返回 true
        if (QuickShareFlag.isQuickShareDecisionEnabled()) {
            TraceSection.end("QuickShareButtonAssem@fab9.tryToDisplayComponent\$1\$hasHandle\$1")
            return true
        }
        // delay 100ms 之后查看是否真的抢占成功
        delay(100)
        if (!assem.viewModel().shareInProgress) {
            QuickShareLogger.log("QuickShareAssem", "tryToDisplayComponent has not won contention")
            // A lost contention is reported with the same reason as the avoid tag, and passes the
            // extra info but no Pitaya result.
            MobRecallHelper.recallMob(
                false,
                params.aweme,
                params.mEventType,
                triggerSource,
                null,
                null,
                "components_priority",
                false,
                extraRef.element
            )
            TraceSection.end("QuickShareButtonAssem@fab9.tryToDisplayComponent\$1\$hasHandle\$1")
            return false
        }
        // This is the only path that reaches the end with every gate passed and contention
        // confirmed.
        TraceSection.end("QuickShareButtonAssem@fab9.tryToDisplayComponent\$1\$hasHandle\$1")
        return true
    }
}
