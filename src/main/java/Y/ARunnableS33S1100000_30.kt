package Y

import android.app.Activity
import android.content.MutableContextWrapper
import android.os.Looper
import android.view.Gravity
import X.AppContextHolder
import X.AssemRegistry
import X.BubbleKevaRepo
import X.BubbleTip
import X.CameraController
import X.CollectionSizes
import X.CollectionUtilsKt
import X.DynamicPopupHolder
import X.EmptyList2
import X.EventBus
import X.EventTracker
import X.ExceptionFilter
import X.GsonHolder
import X.IapException
import X.InterestReselectionCardConfigHolder
import X.LazyValueHolder
import X.LegacyCoverUiPresenter
import X.MainThreadUtils
import X.MapSizing
import X.MapUtilsKt
import X.NetworkClient
import X.OcrToast
import X.OcrToastBuilder
import X.OutreachBannerStore
import X.ParamsBuilder
import X.PlayState
import X.PlayerComponent2
import X.PlayerStatus
import X.PopupKeyFactory
import X.PopupLog
import X.PreloadScheduler
import X.RequestTimer
import X.ResponseCallback
import X.ResponseError
import X.StringBuilderUtils
import X.SurveyManager
import X.TaskScene
import X.TextChecks
import X.TraceLogger
import X.TranslationManager
import X.TranslationSubject
import X.TypeChecks
import X.ViewUtils
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.survey.SurveyInfo
import com.ss.android.ugc.aweme.interest.InterestReselectionService
import com.ss.android.ugc.profile.business.profile.popup.outreach.model.EventParam
import com.ss.android.ugc.profile.business.profile.popup.outreach.model.OutreachBannerData
import java.lang.ref.WeakReference
import java.util.Collections
import kotlin.jvm.internal.AFwS267S0000000_30
import kotlin.text.u
import tiktok.preload.ActivityStartedScene
import tiktok.preload.DefaultActivityStartedScene

class ARunnableS33S1100000_30(
    @JvmField var action: Any?,
    @JvmField var j: String?,
    @JvmField val i: Int
) : Runnable {

    companion object {

        @JvmStatic
        fun startPlay(task: ARunnableS33S1100000_30) {
            TraceLogger.begin("PlayerViewComponent@ca10.startPlay\$4")
            try {
                if ((task.action as PlayerComponent2).cameraProxy == task.j) {
                    val component = task.action as PlayerComponent2
                    val session = component.session
                    if (session?.info?.state == PlayState.PREPARED) {
                        component.getStatusHost().setState(PlayerStatus.LOADING)
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("PlayerViewComponent@ca10.startPlay\$4")
        }

        @JvmStatic
        fun increaseVv(task: ARunnableS33S1100000_30) {
            TraceLogger.begin("InterestReselectionService@585f.increaseVV\$1")
            try {
                task.increaseVv()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("InterestReselectionService@585f.increaseVV\$1")
        }

        @JvmStatic
        fun showErrorToastTask(task: ARunnableS33S1100000_30) {
            TraceLogger.begin("BaseOcrActivity@6669.showErrorToast\$1")
            try {
                task.showErrorToast()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("BaseOcrActivity@6669.showErrorToast\$1")
        }

        @JvmStatic
        fun onPlayStop(task: ARunnableS33S1100000_30) {
            val presenter = task.action as LegacyCoverUiPresenter
            val tag = task.j
            TraceLogger.begin("LegacyCoverUiPresenter\$listener\$2\$1@52c0.onPlayStop\$1L")
            if (presenter.canBind(presenter.currentItem) && !u.LJIJ(tag, presenter.coverSourceId, false)) {
                presenter.bindItem(presenter.currentItem)
            }
            TraceLogger.end("LegacyCoverUiPresenter\$listener\$2\$1@52c0.onPlayStop\$1L")
        }

        /**
         * 持久化 Interest 卡音乐 URL，存入 Keva 中的 "keva_key_interest_card_music_url"。
         */
        @JvmStatic
        fun persistInterestCardBackgroundMusic(task: ARunnableS33S1100000_30) {
            TraceLogger.begin("InterestReselectionService@585f.persistInterestCardBackgroundMusic\$1")
            try {
                (task.action as InterestReselectionService).getKevaStore()
                    .storeString("keva_key_interest_card_music_url", task.j)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("InterestReselectionService@585f.persistInterestCardBackgroundMusic\$1")
        }

        @JvmStatic
        fun saveBubbleInfo(task: ARunnableS33S1100000_30) {
            TraceLogger.begin("BubbleStayTimeCache@3af3.saveBubbleInfo\$1")
            try {
                val json = GsonProtectorUtils.toJson(GsonHolder.getGson(), task.action as BubbleTip?)
                BubbleKevaRepo.getKeva().storeString(task.j, json)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("BubbleStayTimeCache@3af3.saveBubbleInfo\$1")
        }

        @JvmStatic
        fun blockReason(task: ARunnableS33S1100000_30) {
            TraceLogger.begin("FeedSurveyMonitor@44e3.blockReason\$runnable\$1")
            try {
                task.reportBlockReason()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("FeedSurveyMonitor@44e3.blockReason\$runnable\$1")
        }

        @JvmStatic
        fun awaitTranslationResults(task: ARunnableS33S1100000_30) {
            TraceLogger.begin("TranslationRepo@c3d5.awaitTranslationResults\$1\$1\$1")
            try {
                if (!(task.action as TranslationManager).results.containsKey(task.j)) {
                    val subject = (task.action as TranslationManager).subjects.remove(task.j) as TranslationSubject?
                    subject?.onError(Exception("Timeout. No result received"))
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("TranslationRepo@c3d5.awaitTranslationResults\$1\$1\$1")
        }

        @JvmStatic
        fun loadActivityScenes(task: ARunnableS33S1100000_30) {
            try {
                task.loadActivityScenes()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
        }

        @JvmStatic
        fun recordClick(task: ARunnableS33S1100000_30) {
            TraceLogger.begin("ProfileOutreachBannerTracker@e3d7.recordClick\$1")
            try {
                task.recordBannerClick()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("ProfileOutreachBannerTracker@e3d7.recordClick\$1")
        }

        @JvmStatic
        fun fetchNetworkTask(task: ARunnableS33S1100000_30) {
            TraceLogger.begin("NetworkService@c742.get\$1")
            try {
                task.fetchNetwork()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("NetworkService@c742.get\$1")
        }

        @JvmStatic
        fun destroyPopupTask(task: ARunnableS33S1100000_30) {
            TraceLogger.begin("FeedPopupSparkManager@3661.destroy\$1")
            try {
                task.destroyPopup()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("FeedPopupSparkManager@3661.destroy\$1")
        }
    }

    fun increaseVv() {
        // dedup
        val vv = this.j ?: return
        val iris = this.action as InterestReselectionService
        synchronized(iris.lock) {
            if (iris.lastVv != vv) {
                iris.lastVv = vv
                // increase vv var
                val vvVar = iris.vvCounter.incrementAndGet()
                iris.getKevaStore().storeInt("keva_key_vv_counter", vvVar)
                // increase vv stat since install with an acceptable overflow
                val atVv = InterestReselectionCardConfigHolder.getConfig().startAtVv
                if (atVv <= 0 || iris.vvSinceInstall.get() <= atVv + 2) {
                    val sinceInstall = iris.vvSinceInstall.incrementAndGet()
                    iris.getKevaStore().storeInt("keva_key_vv_counter_since_install", sinceInstall)
                }
            }
        }
    }

    fun reportBlockReason() {
        val params = ParamsBuilder()
        val surveyInfos: List<SurveyInfo>? = (this.action as Aweme).surveyInfos
        params.putSanitized(
            "surveyIds",
            if (surveyInfos != null) CollectionUtilsKt.joinToString(
                surveyInfos,
                null,
                null,
                null,
                AFwS267S0000000_30.`get$arr$`(260),
                31
            ) else null
        )
        params.putObjectValue(SurveyManager.getStyleGroup(this.action as Aweme?), "style_group")
        val i = this.action as Aweme?
        params.putSanitized("content_scopes", SurveyManager.getContentScopesText(i))
        params.putSanitized("reason", this.j)
        EventTracker.trackEventAll("survey_block_reason", params.params)
    }

    fun loadActivityScenes() {
        val acquired = AssemRegistry.getLaunchScenes(this.j)
        val launchScenes: List<ActivityStartedScene> =
            if (acquired != null) acquired.filterIsInstance<ActivityStartedScene>()
            else EmptyList2.INSTANCE as List<ActivityStartedScene>
        if (launchScenes.isEmpty()) {
            // 无有效启动场景，构造默认场景并调度
            val defaultScene: ActivityStartedScene = DefaultActivityStartedScene()
            defaultScene.activityRef = WeakReference(this.action as Activity?)
            defaultScene.extra = null
            val scheduler = PreloadScheduler.INSTANCE
            scheduler.dispatch(Collections.singletonList(defaultScene))
            scheduler.dispatchWithMap(MapUtilsKt.emptyMap())
            return
        }
        val activity = this.action as Activity?
        for (scene in launchScenes) {
            scene.activityRef = WeakReference(activity)
            scene.prepare()
            scene.extra = null
        }
        val mapOfScenesToData = LinkedHashMap<ActivityStartedScene, List<Any?>>(
            MapSizing.mapCapacity(CollectionSizes.collectionSizeOrDefault(launchScenes, 10)).coerceAtLeast(16)
        )
        for (launchScene in launchScenes) {
            val data = AssemRegistry.getScenesOf((launchScene as TaskScene).getKey())
            mapOfScenesToData[launchScene] = data ?: EmptyList2.INSTANCE as List<Any?>
        }
        val scheduler = PreloadScheduler.INSTANCE
        scheduler.dispatch(launchScenes)
        scheduler.dispatchWithMap(mapOfScenesToData)
    }

    fun recordBannerClick() {
        val key = (this.action as OutreachBannerData).key
        OutreachBannerStore.updateCount(0, key)
        OutreachBannerStore.updateRecord(null, (this.action as OutreachBannerData).key)
        val eventParams: List<EventParam>? = (this.action as OutreachBannerData).eventParams
        if (eventParams != null) {
            // click events are the params of type 4 with a non-empty event name
            val clickParam = eventParams.firstOrNull { it.type == 4 && TextChecks.isNotEmpty(it.event) }
            if (clickParam != null) {
                val clickType = this.j
                val bizParams = clickParam.bizParams
                if (TypeChecks.isMutableMap(bizParams) && bizParams != null) {
                    val mutableParams = bizParams as MutableMap<String, String?>
                    mutableParams["enter_from"] = "personal_homepage"
                    mutableParams["outreach_click_type"] = clickType
                }
                EventTracker.trackEventAll(clickParam.event, clickParam.bizParams)
            }
        }
    }

    fun fetchNetwork() {
        RequestTimer()
        try {
            val response = NetworkClient.INSTANCE.request(this.j, null)
            (this.action as ResponseCallback).onResponse(response)
        } catch (e: Throwable) {
            val httpCode = if (e is IapException) e.getResponseCode() else -100
            val callback = this.action as ResponseCallback
            val error = ResponseError()
            error.errorType = 1
            error.code = httpCode
            error.message = e.message
            callback.onFailure(error)
        }
    }

    fun destroyPopup() {
        val holderView = (this.action as DynamicPopupHolder).popupView ?: return
        (this.action as DynamicPopupHolder).popupView = null
        val k = PopupKeyFactory.createKey((this.action as DynamicPopupHolder).popupInfo)
        if (k == null) {
            PopupLog.warn("removeManager: key is null")
        } else {
            val cache = DynamicPopupHolder.CACHE_KEY
            synchronized(cache) {
                cache.remove(k)
            }
        }
        val ctx = holderView.context
        if (ctx is MutableContextWrapper) {
            ctx.setBaseContext(AppContextHolder.getContext())
        }
        EventBus.unregister("on_pop_appear_receive", (this.action as DynamicPopupHolder).loadTask)
        PopupLog.warn(
            StringBuilderUtils.toStringOf(
                StringBuilderUtils.newBuilder()
                    .append("destroy: destroy, tag=").append(this.j)
                    .append(", popupKey=").append((this.action as DynamicPopupHolder).popupInfo.popupKey)
            )
        )
        MainThreadUtils.post(ARunnableS30S1200000_30(holderView, this.j, this.action as DynamicPopupHolder, 8))
    }

    fun showErrorToast() {
        val builder = OcrToastBuilder(this.action as CameraController?)
        val i = (this.action as CameraController).bufferPercent
        val q = builder.bundle
        q.offsetHeight = i
        q.duration = 1600L
        val s = this.j
        q.text = s
        val ctx = builder.context
        val view = builder.view
        if (ctx != null && view != null && s != null && s.length > 0) {
            val toast = OcrToast(ctx, view, builder.bundle)
            try {
                toast.bundle.expireTime = System.currentTimeMillis() + toast.bundle.duration
                toast.contentView.measure(0, 0)
                toast.showAtLocation(toast.anchor, Gravity.BOTTOM, 0, 0)
                PopupMonitorServiceImpl.monitorPopupWindow(toast)
                LazyValueHolder.warmUp()
                toast.setAnimated(true)
                val handlerWithBEPA = BPEAHandler(Looper.getMainLooper())
                val runnable = ARunnableS115S0100000_30(toast, 122)
                // hides the toast once its duration has passed
                ViewUtils.postDelayed(toast.bundle.duration, handlerWithBEPA, runnable)
            } catch (e: Exception) {
            }
        }
    }

    override fun run() {
        when (this.i) {
            0 -> startPlay(this)
            1 -> increaseVv(this)
            2 -> persistInterestCardBackgroundMusic(this)
            3 -> saveBubbleInfo(this)
            4 -> blockReason(this)
            5 -> awaitTranslationResults(this)
            6 -> loadActivityScenes(this)
            7 -> recordClick(this)
            8 -> fetchNetworkTask(this)
            9 -> destroyPopupTask(this)
            10 -> showErrorToastTask(this)
            11 -> onPlayStop(this)
        }
    }

    override fun toString() = this.i.toString() + "_" + super.toString()
}
