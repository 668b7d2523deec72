package app.ui

import android.content.Context
import com.bytedance.android.livesdk.model.message.BillboardInfo
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.BillboardListData
import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.EffectRootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.GetByIdRequestBody
import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.ImageItem
import com.ss.android.ugc.aweme.live.ILiveOuterService
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.AFwS175S0000000_1

object EffectBillboardDisplayHelper2 {

    @JvmField
    val ecEffectHelper = pluggableSpi(ILiveOuterService::class.java)?.getEcommerceLiveService()?.getEcEffectHelper()

    @JvmField
    val effectBillboardRepository = EffectBillboardRepository()

    @JvmField
    val billboardEffectStore = BillboardEffectStore()

    @JvmField
    val effectSetter = BillboardImageEffectHelper()

    @JvmField
    val lazyBaseUrl = LazyFactory2.lazyOf(AFwS175S0000000_1.`get$arr$`(229))

    @JvmField
    val lazyBannerPresenter = LazyFactory2.lazyOf(AFwS175S0000000_1.`get$arr$`(228))

    @JvmField
    var cachedScope: ContextScope2? = null

    @JvmStatic
    fun getScope(): CoroutineScope2? {
        if (cachedScope == null) {
            cachedScope = CoroutineScopeFactory.createScope(DispatcherRegistry.background)
        }
        return cachedScope
    }

    @JvmStatic
    fun buildEffectUrl(data: EffectRootData, isBeforeLive: Boolean, isShowTemplate: Boolean): String {
        val url = try {
            val baseUri = UriProtector.parse(lazyBaseUrl.value as String)
            val uri = baseUri?.let {
                val authorId = data.authorId
                val roomId = data.roomId.takeIf { rid -> rid.isNotEmpty() } ?: "0"
                val liveType = if (isBeforeLive) "before_live" else "during_live"
                val selectedTab = if (isShowTemplate) "template" else "image"

                UriBuilderHelper.appendQueryParams(
                    it,
                    Pair("author_id", authorId),
                    Pair("room_id", roomId),
                    Pair("is_living", !isBeforeLive),
                    Pair("live_status", liveType),
                    Pair("selected_tab", selectedTab)
                )?.build()
            }

            // A missing base uri still yields the text of a null uri
            val result = "$uri"
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        return url.orEmpty()
    }

    suspend fun cancelBannerEffect(data: EffectRootData, callback: BillboardEffectCallback) {
        val liveEffect = try {
            BillboardEffects.loadBannerEffect()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        if (liveEffect == null) {
            if (data.source == "old_msg") {
                updateEffectStatus(data.authorId, false)
            }
            callback.onFail("banner:get live effect fail")
            return
        }
        val isCancelled = (lazyBannerPresenter.value as BannerEffectPresenter).cancelBanner(liveEffect)
        if (isCancelled) {
            callback.onSuccess()
        } else {
            callback.onFail("cancel banner failed")
        }
        if (data.source == "old_msg") {
            updateEffectStatus(data.authorId, isCancelled)
        } else if (isCancelled) {
            val authorId = data.authorId
            val roomId = data.roomId
            val scope = getScope()
            if (scope != null) {
                CoroutineLauncher4.launch(scope, block = SyncBillboardAppliedTask(authorId, roomId, null))
            }
        }
    }

    suspend fun cancelImageEffect(
        data: EffectRootData,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        val effectHelper = ecEffectHelper
        if (effectHelper == null) {
            onError?.invoke(Throwable("ecEffectHelper is null"))
            return
        }

        // Set once the effect loader has already reported its own error
        var errorHandled = false
        val effect = try {
            BillboardEffects.loadLiveEffect { error ->
                errorHandled = true
                onError?.invoke(error)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        if (errorHandled) {
            return
        }
        if (effect == null) {
            onError?.invoke(Throwable("greenLiveMultiEffect is null"))
            return
        }

        val isCancelled = effectSetter.cancelEffect(effectHelper, effect, data)
        if (!isCancelled) {
            onError?.invoke(Throwable("cancel effect failed"))
            return
        }
        onSuccess?.invoke()
    }

    suspend fun applyImageEffect(
        data: EffectRootData,
        imageItem: ImageItem?,
        schemaUrl: String,
        billboardId: String?,
        isAutoDisplay: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        val effectHelper = ecEffectHelper

        if (effectHelper == null) {
            onError?.invoke(Throwable("ecEffectHelper is null"))
            return
        }

        val effect = try {
            BillboardEffects.loadLiveEffect(onError)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        if (effect == null) {
            onError?.invoke(Throwable("greenLiveMultiEffect is null"))
            return
        }

        val imagePath = imageItem?.imageUrl?.let {
            EffectImageDownloader.downloadImage(4, it)
        }

        if (imagePath.isNullOrEmpty()) {
            onError?.invoke(Throwable("save image file failed"))
            return
        }

        val isSuccess = effectSetter.setImageEffect(
            effectHelper,
            effect,
            imagePath,
            data,
            imageItem?.imageId,
            "",
            "image_pc_display",
            true,
            isAutoDisplay,
            schemaUrl
        )

        if (!isSuccess) {
            onError?.invoke(Throwable("set effect failed"))
            return
        }

        onSuccess?.invoke()

        BillboardRecords.getBillboard(data.authorId)?.let {
            val extra = MapUtils2.buildMutableMap(
                "is_org_template" to "0",
                "is_live_take_default" to if (it.isInLiveTakeDefaultStatus) "1" else "0",
                "is_auto_display" to if (it.trackParams.isAutoDisplay) "1" else "0"
            )
            data.daInfo?.let { daInfo ->
                extra.putAll(daInfo)
            }
            BillboardAuthorTracker.report(
                it.applyEffectId ?: "",
                "during_live",
                data.authorId,
                "photo",
                1,
                it.templateId,
                it.stickerId,
                it.photoId,
                extra
            )
        }
    }

    suspend fun applyBillboardEffect(
        effectBillboards: List<ECBillboard>,
        originBillboards: List<ECBillboard>?,
        authorId: String,
        data: EffectRootData,
        context: Context
    ) {
        if (effectBillboards.size > 1) {
            reportBillboardShowFail(authorId, "there are more than 1 effect billboards", originBillboards)
            return
        }

        val billboard = ListUtils10.elementOrNull(0, effectBillboards) ?: return

        val billboardId = billboard.billboardId.orEmpty()

        val startTime = System.currentTimeMillis()
        reportApplyEffect(data, 4, billboardId)

        val billboardImageData = try {
            effectBillboardRepository.dataSource.remoteSource.api.getBillboardById(
                GetByIdRequestBody(data.authorId, listOf(billboardId), TypeListFactory.create(1))
            )
        } catch (e: Exception) {
            null
        }

        val imageItem = billboardImageData?.body?.data?.imageList?.let {
            ListUtils10.pickElement(it)
        }

        val schema = billboard.schema ?: buildEffectUrl(data, isBeforeLive = true, isShowTemplate = false)

        applyImageEffect(
            data = data,
            imageItem = imageItem,
            schemaUrl = schema,
            billboardId = billboardId,
            isAutoDisplay = true,
            onSuccess = {
                reportBillboardOnScreen(data.authorId, "", originBillboards)
            },
            onError = {
                reportBillboardShowFail(data.authorId, it.stackTraceToString(), originBillboards)
            }
        )
    }

    suspend fun applyBillboardImage(
        data: EffectRootData,
        billboardType: Int,
        listData: BillboardListData?,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?,
        schemaDisplayData: String?
    ) {
        val imageItem = listData?.imageList?.let {
            ListUtils10.elementOrNull(0, it)
        }

        if (imageItem != null && listData != null) {
            val latestBillboardId = listData.latestBillboardId
            val schema = schemaDisplayData ?: buildEffectUrl(data, isBeforeLive = false, isShowTemplate = false)
            applyImageEffect(
                data = data,
                imageItem = imageItem,
                schemaUrl = schema,
                billboardId = latestBillboardId,
                isAutoDisplay = false,
                onSuccess = onSuccess,
                onError = onError
            )
        } else {
            onError?.invoke(Throwable("get billboard image data null"))
        }
    }

    suspend fun applyLiveBanner(data: EffectRootData, billboardId: String, callback: BillboardEffectCallback, schemaDisplayData: String?) {
        reportApplyEffect(data, 5, "")
        val liveEffect = try {
            BillboardEffects.loadBannerEffect()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        if (liveEffect == null) {
            if (data.source == "old_msg") {
                updateEffectStatus(data.authorId, false)
            }
            callback.onFail("banner: live effect is null")
            return
        }
        (lazyBannerPresenter.value as BannerEffectPresenter).showBanner(
            data,
            liveEffect,
            billboardId,
            {
                if (data.source == "old_msg") {
                    updateEffectStatus(data.authorId, true)
                }
                callback.onSuccess()
            },
            {
                if (data.source == "old_msg") {
                    updateEffectStatus(data.authorId, false)
                }
                callback.onFail(it.toString())
            },
            schemaDisplayData ?: buildEffectUrl(data, data.scene == "guide", true)
        )
    }

    @JvmStatic
    fun display(
        context: Context,
        data: EffectRootData,
        billboardId: String,
        billboardType: Int,
        callback: BillboardEffectCallback,
        schemaDisplayData: String?
    ) {
        val scope = getScope()
        if (scope != null) {
            CoroutineLauncher4.launch(
                scope,
                block = DisplayBillboardContinuation2(
                    data, billboardType, billboardId,
                    context, schemaDisplayData, callback, null
                )
            )
        }
    }

    @JvmStatic
    fun cancelEffect(data: EffectRootData, authorId: String, billboardType: Int, callback: BillboardEffectCallback, schemaDisplayData: String?) {
        val scope = getScope()
        if (scope != null) {
            CoroutineLauncher4.launch(
                scope,
                block = CancelBillboardContinuation2(
                    data, authorId, billboardType, schemaDisplayData, callback, null
                )
            )
        } else {
            callback.onFail("cancel effect fail getscope fail")
        }
    }

    @JvmStatic
    fun requestBillboard(
        authorId: String,
        roomId: String,
        isBeforeLive: Boolean,
        scene: String,
        callback: BillboardEffectCallback,
        schemaDisplayData: String?,
        billboardId: String?,
        source: String?
    ) {
        val scope = getScope()
        if (scope != null) {
            CoroutineLauncher4.launch(
                scope,
                block = RequestBillboardTask(
                    isBeforeLive, roomId, authorId, billboardId,
                    schemaDisplayData, scene, callback, source, null
                )
            )
        }
    }

    @JvmStatic
    fun reportPreliveGuide(event: String, errorMsg: String) {
        BannerEventReporter.reportStep(event, errorMsg, "prelive_request", "guide", billboardId = "")
    }

    @JvmStatic
    fun handleBillboardInfo(context: Context, roomId: String, authorId: String, billboardInfo: BillboardInfo, scene: String) {
        val rootData = EffectRootData(null, authorId, roomId, scene, "old_msg")
        val firstBillboardId = ListUtils10.elementOrNull(0, billboardInfo.billboardIds)
        // 判断billboard触发还是删除，如果停止则删除
        if (firstBillboardId.isNullOrEmpty()) {
            cancelEffect(rootData, authorId, billboardInfo.billboardType, CancelBillboardCallback(authorId, scene), null)
        } else {
            val billboardId = ListUtils10.elementOrNull(0, billboardInfo.billboardIds) ?: ""
            reportBillboardEvent("billboard_get", "", billboardId, authorId, scene)
            display(
                context,
                rootData,
                billboardId,
                billboardInfo.billboardType,
                DisplayBillboardCallback(billboardId, authorId, scene),
                null
            )
        }
    }

    @JvmStatic
    fun reportBillboardEvent(event: String, errorMsg: String, billboardId: String, authorId: String, scene: String) {
        BannerEventReporter.reportStep(
            event,
            errorMsg,
            "old_msg",
            scene,
            authorId = authorId,
            billboardId = billboardId,
            billboardType = 4,
            resultCode = 0
        )
    }

    @JvmStatic
    fun updateEffectStatus(
        authorId: String,
        isSuccess: Boolean
    ) {
        val scope = getScope()
        if (scope != null) {
            CoroutineLauncher4.launch(scope, block = EffectBillboardApplySuccessRequest(authorId, isSuccess, null))
        }
    }

    @JvmStatic
    fun launchEffectTask(
        scope: CoroutineScope2,
        authorId: String,
        billboardType: Int,
        originBillboard: List<ECBillboard>?,
        isBeforeLive: Boolean
    ) {
        CoroutineLauncher4.launch(
            scope,
            block = BillboardResultReporter(
                authorId,
                originBillboard,
                billboardType,
                isBeforeLive,
                null
            )
        )
    }

    @JvmStatic
    fun reportApplyEffect(
        data: EffectRootData,
        billboardType: Int,
        billboardId: String
    ) {
        BannerEventReporter.reportStep(
            "apply_effect",
            source = "prelive_request",
            scene = "guide",
            authorId = data.authorId,
            billboardId = billboardId,
            billboardType = billboardType
        )
    }

    @JvmStatic
    fun reportBillboardOnScreen(authorId: String, errorMsg: String, originBillboard: List<ECBillboard>?) {
        originBillboard?.forEach {
            val billboardType = it.billboardType ?: -1
            BannerEventReporter.reportStep(
                "billboard_on_screen",
                errorMsg,
                "prelive_request",
                "guide",
                authorId = authorId,
                billboardId = it.billboardId.toString(),
                billboardType = billboardType
            )
        }
    }

    @JvmStatic
    fun reportBillboardShowFail(authorId: String, errorMsg: String, originBillboard: List<ECBillboard>?) {
        originBillboard?.forEach {
            val billboardType = it.billboardType ?: -1
            BannerEventReporter.reportStep(
                "billboard_show_fail",
                errorMsg,
                "prelive_request",
                "guide",
                authorId = authorId,
                billboardId = it.billboardId.toString(),
                billboardType = billboardType
            )
        }
    }
}
