package app.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.PropFromGroupModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.RecordControlApi
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.aweme.verify.PlusButtonPinExperiment
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse
import com.ss.android.ugc.gamora.recorder.sticker.StickerPanelComponent
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS583S0100000_21
import kotlin.jvm.internal.AwS5S3000000_21
import kotlin.jvm.internal.AwS66S1000000_21
import kotlin.jvm.internal.AwS76S1300000_21
import app.effect.panel.StickerPanel

class PropStickerPresenter(
    val effectsProvider: () -> EffectParams2,
    val activityHost: ActivityHost2,
    panelComponent: StickerPanelComponent,
    val videoContext: ShortVideoContext,
    val effectRepository: EffectRepository,
    override val diContainer: DiContainer,
) : EffectMessenger, DiContainerOwner {

    val panelView: StickerPanel = panelComponent
    val effectPanelReporter: EffectPanelReporter by diContainer.inject(EffectPanelReporter::class.java, null)
    val handler = SafeHandler(diContainer.get(LifecycleOwner::class.java, null))
    val recordPage: RecordPageComponents = diContainer.get(RecordPageComponents::class.java, null)
    override val effectEvent = MutableEvent<Effect>()

    fun buildPropParams(): Map<String, String> {
        val params = HashMap<String, String>()
        params["scene"] = getScene()
        val gradeKey = effectsProvider().gradeKey.orEmpty()
        if (!TextUtils.isEmpty(gradeKey)) {
            params["grade_key"] = gradeKey
        }
        return params
    }

    override fun isEffectListEmpty(effectIds: String?): Boolean {
        val ts = if (effectIds.isNullOrEmpty()) null else EffectUtils7.parseIds(effectIds)
        val ids = ArrayList<String>()
        effectsProvider().effectIds?.let { ids.addAll(it) }
        ts?.let { ids.addAll(it) }
        return ids.isEmpty()
    }

    override fun getCurrentId(): String {
        val ids = effectsProvider().effectIds
        if (ids.isNullOrEmpty()) return ""
        return ids.joinToString(",")
    }

    override fun pinEffect(effect: Effect?, ids: List<String>?) {
        val effectId = videoContext.creativeModel.feedPropPinModel.run { effectId }
        if (PlusButtonPinExperiment.INSTANCE.getPinOnly() && effectId.isNotEmpty()) {
            val cachedResponse = EffectResponseCache.get(effectId)
            val firstEffect = cachedResponse?.data?.firstOrNull()
            if (firstEffect != null) {
                panelView.animator.addEffects(CategorizedEffect(listOf(firstEffect), EffectCategoryUtils2.getCategory(panelView.animator)))
                return
            } else {
                panelView.animator.fetchIds(
                    IDownloadSubmit(listOf(effectId), EffectCategoryUtils2.getCategory(panelView.animator), 0, null, false, false),
                    AwS66S1000000_21(effectId, 13),
                )
                return
            }
        } else {
            val idList = ids ?: effectsProvider().effectIds ?: return
            if (idList.isEmpty()) {
                return
            }
            val effectTag = idList.joinToString(",")
            val params = buildPropParams()

            val response = EffectResponseCache.get(ListProtector.get(idList, 0) as String)
            if (response != null) {
                val cr = processResponse(response, effectTag, effect)
                if (!cr) {
                    panelView.animator.fetchWithCallback(
                        response.data.first(),
                        AwS76S1300000_21(this, response, effectTag, effect, 2),
                        AFwS252S0000000_21.`get$arr$`(381),
                    )
                }
                return
            }

            panelView.animator.fetchEffectsList(
                idList,
                params,
                PinFetchListener(this, effectTag, effect, params)
            )
        }
    }

    fun recordAndPostEffect(effect: Effect) {
        if (EffectFlags.isCommerceLocked(effect)) {
            val cache = StickerIdCache.getInstance()
            if (EffectFlags.isCommerceLocked(effect)) {
                val effectId = effect.effectId
                if (cache.getStickerIds() != null && !cache.getStickerIds().contains(effectId)) {
                    cache.getStickerIds().add(effectId)
                    StickerIdCache.prefs.edit()
                        .putString("sticker_id_info", GsonProtectorUtils.toJson(cache.gson, cache.getStickerIds()))
                        .apply()
                }
            }
            effectEvent.postEffect(effect)
        }
    }

    /**
     * Returns false when the first effect of the response is applied directly,
     * otherwise hands the response on to [handleEffectResponse].
     */
    fun processResponse(
        response: EffectListResponse,
        effectId: String?,
        effect: Effect?,
    ): Boolean {
        val firstEffect = response.data.firstOrNull()
        var accepted = true
        if (firstEffect != null) {
            if (!EffectValidator.isValid(firstEffect) && !EffectUtils7.isRecommended(firstEffect) &&
                !DraftEffectChecker.hasDraftFile(firstEffect)
            ) {
                accepted = false
            }

            if (getScene() == "draft") {
                val data = response.data
                videoContext.stickersFromDraftVideos = if (EffectListUtils.isEmpty(data)) {
                    ""
                } else {
                    val builder = StringBuilder()
                    for (item in data) {
                        val id = item.effectId
                        if (!TextUtils.isEmpty(id)) {
                            builder.append(if (builder.length == 0) "" else ",")
                            builder.append(id)
                        }
                    }
                    builder.toString()
                }
            }

            if (!accepted) {
                panelView.applyEffect3(firstEffect)
                return accepted
            }
        }
        handleEffectResponse(response, effectId, effect)
        return accepted
    }

    override fun fetchEffects(
        effectIds: String?,
        callback: AwS583S0100000_21,
    ) {
        val idList: ArrayList<String>? =
            if (effectIds.isNullOrEmpty()) null else EffectUtils7.parseIds(effectIds)
        val allIds = ArrayList<String>()
        effectsProvider().effectIds?.let { allIds.addAll(it) }
        idList?.let { allIds.addAll(it) }
        if (allIds.isEmpty()) {
            callback.invoke(null)
            return
        }
        ListProtector.get(allIds, 0)
        for (i in 1 until allIds.size) {
            ListProtector.get(allIds, i)
        }
        panelView.animator.fetchEffectsList(
            allIds,
            buildPropParams(),
            PropFetchListener(this, callback)
        )
    }

    override fun removeEffect(effectId: String?) {
        val ids = effectId?.split(",")?.toList() ?: emptyList()
        if (ids.isEmpty()) return
        val params = buildPropParams()
        panelView.animator.fetchEffectsList(
            ids,
            params,
            RepositoryEffectListener(effectRepository, PanelEffectListener(this, params))
        )
    }

    fun handleEffectResponse(
        response: EffectListResponse,
        effectId: String?,
        effect: Effect?,
    ) {
        panelView.holder.urlPrefix = response.urlPrefix
        var switchEffect = effect ?: effectsProvider().effect
        val effects = ArrayList(response.data)

        if (effects.isNotEmpty() && !TextUtils.equals(getScene(), "qrcode")) {
            val first = effects.first()
            if (EffectFlags.isCommerceLocked(first) && !EffectLockChecker.check(first)) {
                ListProtector.remove(effects, 0)
            }
        }

        if (effects.isEmpty()) {
            response.data = effects
            return
        }

        if (videoContext.mToLive) return

        if (CollectionUtils3.isNotEmpty(response.collection)) {
            EffectApplier2.applyCollection(panelView, response.collection)
        }

        val iterator = effects.iterator()
        val seen = HashSet<String?>()
        while (iterator.hasNext()) {
            val pid = iterator.next().parentId
            if (!TextUtils.isEmpty(pid) && !seen.add(pid)) {
                iterator.remove()
            }
        }

        val bundle = EntryExtrasResolver.resolve(diContainer, activityHost)
        if (!TextUtils.isEmpty(bundle?.getString("event_shoot_event_track"))) {
            val eventParams = EventParams7().also {
                it.putString("prop_id", effectId)
                it.putString("creation_id", videoContext.getCreationId())
                it.putString("shoot_way", "direct_shoot")
            }
            EventTracker43.trackEventAll("auto_prop_show", eventParams.params)
        } else {
            EventParams7().also { it.putString("prop_id", effectId) }.run {
                EventTracker43.trackEventAll("reuse_prop_release", params)
            }
        }

        val firstEffect = effects.firstOrNull()
        if (getScene() == "draft" || getScene() == ScanFaceSource.START_SCAN_FACE_EXTERNAL.toString()) {
            switchEffect = firstEffect
        }

        val duetMode = ServiceManager.get()
            .getService(IExternalService::class.java)
            .configService()
            .avsettingsConfig()
            .isDuetAutoApplyEffectEnabled()

        if (duetMode && videoContext.isDuetMode() && ServiceLocator30.get().getAccountService().isLogin()) {
            // Filters the list in place
            panelView.animator.duetFilterProvider().getFilter().filterEffects("", effects)
            if (effects.isEmpty()) return
            switchEffect = effects.first()
            val newPropId = switchEffect.effectId
            if (newPropId != null) {
                val creativeModel = videoContext.creativeModel
                val groupModel = creativeModel.propFromGroupModel
                creativeModel.propFromGroupModel = PropFromGroupModel(
                    newPropId,
                    groupModel.fromPropResourceId,
                    groupModel.fromGroupIdPropList,
                    groupModel.fromGroupIdPropResourceList,
                )
            }
            FaceStickerBean.sCurPropSource = "duet"
            videoContext.duetEnterRecordPageWithProps = true
            if (EffectUtils7.requiresAudioMute(switchEffect)) {
                (recordPage.recordAdapterApi.current() as RecordControlApi?)?.setMuted(true)
            }
            if (videoContext.cameraComponentModel.duetContext.duetLayout == "green_screen") {
                return
            }
        }

        if (videoContext.showCancelAfterPinProp) {
            panelView.setButtonStates(true, true)
            FaceStickerBean.sCurPropSource = "qa_prop"
        }

        val groupModel = videoContext.creativeModel.propFromGroupModel
        if (groupModel.fromPropResourceId.isEmpty() && firstEffect != null) {
            videoContext.creativeModel.propFromGroupModel =
                PropFromGroupModel.withResourceId(groupModel, firstEffect.resourceId)
            PropETGroupUpdater(videoContext.creativeModel).refreshGroups()
        }

        val isBlocked = effects.any { BlockedEffectChecker.isBlocked(it) }

        val shootWayAppender: AwS5S3000000_21? = if (AutoApplyConfig.isEnabled(videoContext) && firstEffect != null) {
            var shootWay = "direct_shoot"
            if (videoContext.creativeModel.feedPropPinModel.effectId.isEmpty()) {
                shootWay = videoContext.shootWay ?: "prop_carousel_trending"
            }
            val appender = AwS5S3000000_21(shootWay, 2)
            panelView.animator.tabs.addTabEvent(
                ClickStickerEvent(firstEffect, 0, 1, false, false, true, true, null, "carousel", "carousel")
            )
            effectPanelReporter.report(
                firstEffect,
                false,
                "carousel",
                "carousel",
                "auto_apply",
                1,
                false,
                buildAutoApplyBundle(appender),
                null,
            )
            appender
        } else null

        val greenScreenKitConfig = videoContext.greenScreenKitConfig
        EffectApplier2.apply(
            panelView,
            effects,
            !isBlocked,
            switchEffect != null,
            null,
            true,
            greenScreenKitConfig?.toBundle(),
            buildAutoApplyBundle(shootWayAppender),
            ApplyMode.AUTO_APPLY,
        )
        response.data = effects
        val currentEffect = switchEffect
        val unzipPath = currentEffect?.unzipPath
        if (currentEffect != null && unzipPath != null && !unzipPath.isBlank()) {
            if (firstEffect == null) return
            firstEffect.setUnzipPath(currentEffect.unzipPath)
        } else if (firstEffect == null) {
            return
        }
        recordAndPostEffect(firstEffect)
    }

    fun getScene(): String {
        return effectsProvider().scene ?: ""
    }

    override fun isAccessible(effect: Effect?): Boolean {
        return TextUtils.equals(getScene(), "qrcode")
                || !EffectFlags.isCommerceLocked(effect)
                || EffectLockChecker.check(effect)
    }

    fun buildAutoApplyBundle(shootWayAppender: AwS5S3000000_21?): Bundle {
        return Bundle().apply {
            ViewUtils5.putStringFlag("is_auto_applied", "1", this)
            val scanFaceSource = ScanFaceSource.START_SCAN_FACE_EXTERNAL
            if (getScene() == scanFaceSource.toString()) {
                ViewUtils5.putEnum(this, "start_scan_face_entry", scanFaceSource)
                putBoolean("start_scan_face_immediately", true)
                putBoolean(
                    "scan_face_entry_white_t_shirt",
                    videoContext.creativeModel.aiSelfScanFaceModel.aiSelfScanFaceEntry
                )
            }
            shootWayAppender?.invoke(this)
        }
    }

    fun handleResponseDelayed(
        response: EffectListResponse,
        effectId: String?,
        effect: Effect?,
    ) {
        if (!effectsProvider().isReady) {
            val r = Runnable {
                handleEffectResponse(
                    response,
                    effectId,
                    effect
                )
            }
            handler.postDelayed(r, 2000L)
        } else {
            handleEffectResponse(response, effectId, effect)
        }
    }
}
