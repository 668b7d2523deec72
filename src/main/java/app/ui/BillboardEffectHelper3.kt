/*
 * Turns billboard data into a live-stream effect, or clears it, and reports how that went.
 * showBillboard is the entry point. When the first billboard id is missing it launches
 * cancelBillboard. Otherwise it queries the newest billboard list and hands it to
 * applyBillboardList, which picks the template or static-image path and calls applyBillboardEffect
 * to produce a local image and enable the effect. The singleton's fields are shared by every call:
 * an effect service looked up once, one lazily created coroutine scope used for every launch, and
 * helper objects for network, effect control and banner effects. Failures come back as callbacks
 * or reported results rather than exceptions.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.model.message.BillboardInfo
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardListData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ImageItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RespTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.live.ILiveOuterService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import X._0iMm

/**
 * 看板效果器 Helper
 */
object BillboardEffectHelper {

    /**
     * Looked up once, when the object is first initialized, and it may be null; cancelBillboard
     * and applyBillboardEffect check it first and fail through their callbacks when it is.
     */
    val ecEffectHelper = ServiceManager.get()
        .getService(ILiveOuterService::class.java).liveService?.billboardEffectService
    val billboardNetService = BillboardNetService()
    val billboardRecordStoreProvider = BillboardRecordStoreProvider()
    val effectSender = BillboardEffectController()
    /**
     * The banner helper is built only when cancelCampaignEffect or applyBannerEffect first reads
     * value, and that instance is reused afterwards.
     */
    val lazyEffectModule: Lazy<BillboardBannerEffectHelper> =
        lazy { BillboardBannerEffectHelper() }

    @JvmField
    var scope: CoroutineScope? = null

    /**
     * Creates the shared scope on the first call and hands back the same instance after that,
     * unless something reassigns the public scope field.
     */
    fun getScope(): CoroutineScope? {
        if (scope == null) {
            scope = CoroutineScope(_0iMm.LIZIZ)
        }
        return scope
    }

    /**
     * 抽象重复的 try-catch EffectRepository 模式
     */
    private suspend fun safeFetchEffect(fetchBlock: suspend () -> LiveEffect?): LiveEffect? {
        // Any failure of the fetch becomes null, so callers treat it like a missing effect;
        // CancellationException is rethrown so coroutine cancellation still propagates to the
        // caller.
        return try {
            fetchBlock()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 统一上报效果器结果事件
     * @param authorId 作者ID
     * @param isSuccess 是否成功
     */
    fun reportEffectResult(authorId: String?, isSuccess: Boolean) {
        // Fire-and-forget: the report runs in a new coroutine on the shared scope, so callers
        // never wait for it, and nothing is reported if the scope is null.
        getScope()?.let { f ->
            f.launch {
                reportApplyGreenEffectSuccess(authorId, isSuccess)
            }
        }
    }

    /**
     * 取消战役效果
     *
     * @param invoice 看板展示数据
     */
    suspend fun cancelCampaignEffect(invoice: RootData) {
        val greenLiveMultiEffect = safeFetchEffect {
            EffectRepository.fetchUserEffect()
        }

        // When no effect can be fetched, the result is reported as failed and no tracker timer is
        // ever started.
        if (greenLiveMultiEffect == null) {
            reportEffectResult(invoice.authorId, false)
            return
        }

        // The timer starts only once an effect exists, and exactly one of the two branches below
        // closes it.
        val dataCollector = BillboardApplyTracker(invoice, "pc_live_panel")
        dataCollector.startTimer(0L, "campaign_banner", null)

        val isEffectSetSuccess =
            lazyEffectModule.value.clearEffect(greenLiveMultiEffect)
        // On success, the "updated" report is launched separately before the timer is finished;
        // the final result is reported on both branches.
        if (isEffectSetSuccess) {
            getScope()?.let { f ->
                f.launch {
                    BillboardDataReporter.reportBillboardAll(
                        "updated",
                        "main",
                        "success",
                        "campaign"
                    )
                }
            }
            dataCollector.finishTimer()
        } else {
            dataCollector.finishTimerFailed("cancel effect failed")
        }
        reportEffectResult(invoice.authorId, isEffectSetSuccess)
    }

    /**
     * 看板戏码
     *
     * @param invoice 展示看板信息
     * @param imgPath 静态图本地存储地址
     */
    suspend fun applyBannerEffect(invoice: RootData, imgPath: String?) {
        val greenLiveMultiEffect = safeFetchEffect {
            EffectRepository.fetchUserEffect()
        }

        if (greenLiveMultiEffect == null) {
            reportEffectResult(invoice.authorId, false)
            return
        }

        val dataCollector = BillboardApplyTracker(
            invoice,
            "pc_live_panel"
        )
        dataCollector.startTimer(0L, "campaign_banner", null)

        // The first callback receives whether setting the effect worked, and the second handles a
        // failed image save; both close the timer and report the result.
        lazyEffectModule.value.playBannerEffect(
            invoice,
            greenLiveMultiEffect,
            imgPath,
            { isEffectSetSuccess ->
                if (isEffectSetSuccess) {
                    dataCollector.finishTimer()
                } else {
                    dataCollector.finishTimerFailed("set effect failed")
                }
                reportEffectResult(invoice.authorId, isEffectSetSuccess)
            },
            {
                dataCollector.finishTimerFailed("save image file failed")
                reportEffectResult(invoice.authorId, false)
            }
        )
    }

    /**
     * 展示看板
     * @param context 上下文视图
     * @param anchorId 主播id
     * @param liveRoomId 直播间id
     * @param billboardInfo 要下载的看板信息
     */
    fun showBillboard(
        context: Context,
        anchorId: String,
        liveRoomId: String,
        billboardInfo: BillboardInfo
    ) {
        val invoice = RootData(liveRoomId, anchorId, false)
        // Only the first id decides between cancel and apply; for ids ["", "b2"] the cancel path
        // runs because the first entry is empty, while the apply path sends the whole list to the
        // query.
        val billboardId = billboardInfo.billboardIds.getOrNull(0)
        if (billboardId.isNullOrEmpty()) {
            //无 版本ID, 走取消看板逻辑
            val billboardType = billboardInfo.billboardType
            // billboardType 0 is treated as a template billboard, matching the check in
            // applyBillboardList.
            getScope()?.let { f ->
                f.launch {
                    // startTime is taken inside the coroutine, so the reported duration covers
                    // only the cancellation work; liveRoomId is passed where the report helpers
                    // expect displayType.
                    val startTime = System.currentTimeMillis()
                    cancelBillboard(
                        invoice,
                        billboardType == 0,
                        { reportDisplaySuccess(invoice, billboardType, liveRoomId, startTime) },
                        { reportDisplayFailure(invoice, billboardType, liveRoomId, startTime, it.message) }
                    )
                }
            }
        } else {
            val billboardType = billboardInfo.billboardType
            val billboardIdList = billboardInfo.billboardIds
            getScope()?.let { f ->
                f.launch {
                    // This path passes null for both callbacks, so it produces no display success
                    // or failure report; isLiveStatus is always true here.
                    val listData = billboardNetService.queryNewestRealBillboard(billboardType, billboardIdList)
                    applyBillboardList(
                        context,
                        invoice,
                        billboardType,
                        listData,
                        true,
                        null,
                        null
                    )
                }
            }

        }

    }

    /**
     * The duration is milliseconds since startTime, for example 1000 if it began a second earlier;
     * a null type name is sent as an empty string.
     */
    fun reportDisplaySuccess(
        invoice: RootData,
        type: Int,
        displayType: String?,
        startTime: Long
    ) {
        val typeStr = EffectRepository.getResourceIdForType(type)
        reportDisplayOperation(
            invoice,
            "",
            (typeStr ?: ""),
            displayType,
            "display_total_success",
            "display_total",
            true,
            System.currentTimeMillis() - startTime,
            null,
            null
        )
    }

    fun launchMultiEffect(
        f: CoroutineScope,
        displayType: String?,
        type: Int,
        listData: List<*>?,
        isLiveStatus: Boolean
    ) {
        // The report runs in a coroutine on the scope passed in, not on the shared one from
        // getScope.
        f.launch {
            reportBillboardResult(
                displayType,
                listData,
                type,
                isLiveStatus
            )
        }
    }

    /**
     * Mirrors reportDisplaySuccess but sends the fail event, a false flag and the error message.
     */
    fun reportDisplayFailure(
        invoice: RootData,
        type: Int,
        displayType: String?,
        startTime: Long,
        errorMessage: String?
    ) {
        val typeStr = EffectRepository.getResourceIdForType(type)
        reportDisplayOperation(
            invoice,
            "",
            (typeStr ?: ""),
            displayType,
            "display_total_fail",
            "display_total",
            false,
            System.currentTimeMillis() - startTime,
            null,
            errorMessage
        )
    }

    private suspend fun fetchMultiEffect(isTemplate: Boolean): LiveEffect? {
        return safeFetchEffect {
            EffectRepository.fetchMultiEffect(isTemplate = isTemplate)
        }
    }

    /**
     * 取消看板
     * @param  invoice 展示看板信息
     * @param  isTemplate 是否模板看板
     */
    suspend fun cancelBillboard(
        invoice: RootData,
        isTemplate: Boolean,
        onSuccess: (() -> Unit)?,
        onFailed: ((Throwable) -> Unit)?
    ) {
        // Checks run in this order: service, effect, disable; each failure calls onFailed with its
        // own message and returns, so onSuccess runs only when all three pass.
        val effectHelper = ecEffectHelper
        if (effectHelper == null) {
            onFailed?.invoke(Throwable("ecEffectHelper is null"))
            return
        }
        val liveMultiEffect = fetchMultiEffect(isTemplate)
        if (liveMultiEffect == null) {
            onFailed?.invoke(Throwable("greenLiveMultiEffect is null"))
            return
        }
        val isEffectSetSuccess = effectSender.disableEffect(
            effectHelper, liveMultiEffect, invoice
        )
        if (!isEffectSetSuccess) {
            onFailed?.invoke(Throwable("cancel effect failed"))
            return
        }
        onSuccess?.invoke()
    }

    /**
     * 根据看板数据应用效果: 类型 0 为模板, 其他为静态图
     */
    suspend fun applyBillboardList(
        context: Context,
        invoice: RootData,
        type: Int,
        listData: BillboardListData?,
        isLiveStatus: Boolean,
        onSetEffectSuccess: (() -> Unit)?,
        onSetEffectFailed: ((Throwable) -> Unit)?
    ) {
        // Any nonzero type uses only the first image; with three images only the first is applied,
        // and a null or empty list fails.
        if (type != 0) {
            // 静态图
            val imageItem = listData?.imageList?.getOrNull(0)
            if (listData != null && imageItem != null) {
                applyBillboardEffect(
                    context, invoice, type, null, imageItem, listData.latestBillboardId,
                    isLiveStatus, onSetEffectSuccess, onSetEffectFailed
                )
            } else {
                onSetEffectFailed?.invoke(Throwable("get billboard image data null"))
            }
            return
        }

        // 模板
        val templateList = ArrayList<TemplateItem>()
        // Template responses that convert to null are dropped; if every one is dropped, the call
        // fails just as if the list were empty.
        listData?.templateList?.let { respTemplateList ->
            for (item in respTemplateList) {
                val templateItem = RespTemplateItem.toTemplateItem(item)
                if (templateItem != null) {
                    templateList.add(templateItem)
                }
            }
        }
        if (templateList.isNotEmpty()) {
            applyBillboardEffect(
                context, invoice, type, templateList, null, listData?.latestBillboardId,
                isLiveStatus, onSetEffectSuccess, onSetEffectFailed
            )
            return
        }
        onSetEffectFailed?.invoke(Throwable("get billboard template data null"))
    }

    // ============= 直播动效贴纸: 支持 模板 + 静态图====================================

    suspend fun applyBillboardEffect(
        context: Context,
        invoice: RootData,
        type: Int,
        listData: List<TemplateItem>?,
        imageItem: ImageItem?,
        billboardId: String?,
        isLiveStatus: Boolean,
        onSetEffectSuccess: (() -> Unit)?,
        onSetEffectFailed: ((Throwable) -> Unit)?
    ) {
        // Same service check as cancelBillboard, made before any network or file work starts.
        val effect = ecEffectHelper
        if (effect == null) {
            onSetEffectFailed?.invoke(Throwable("ecEffectHelper is null"))
            return
        }

        // 类型 0 为模板看板
        val isTemplate = type == 0
        val liveMultiEffect = fetchMultiEffect(isTemplate)
        if (liveMultiEffect == null) {
            onSetEffectFailed?.invoke(Throwable("greenLiveMultiEffect is null"))
            return
        }

        // Each template is prepared one by one before the whole list is rendered into a single
        // local image; a null or empty list yields no path.
        val imagePath: String? = if (isTemplate) {
            // 模板: 逐个准备后生成本地图片
            if (!listData.isNullOrEmpty()) {
                for (templateItem in listData) {
                    BillboardTemplateImageHelper.prepareTemplate(context, templateItem)
                }
                BillboardTemplateImageHelper.renderTemplateList(context, listData)
            } else {
                null
            }
        } else {
            // 静态图: 下载到本地
            val imageUrl = imageItem?.imageUrl
            if (imageUrl != null) {
                BillboardTemplateImageHelper.downloadImageToPath(imageUrl)
            } else {
                null
            }
        }

        // A null or empty path fails with the same message in both modes, so the enable call never
        // receives a missing file.
        if (imagePath.isNullOrEmpty()) {
            onSetEffectFailed?.invoke(Throwable("save image file failed"))
            return
        }

        // The display tag depends on the mode, and imageId is null for templates because
        // applyBillboardList passes no imageItem on that path.
        val isSuccess = effectSender.enableEffect(
            effect, liveMultiEffect, imagePath,
            invoice, isTemplate, true, listData, billboardId,
            imageItem?.imageId, "", if (isTemplate) "template_pc_display" else "image_pc_display",
            null, true, isLiveStatus
        )

        if (!isSuccess) {
            onSetEffectFailed?.invoke(Throwable("set effect failed"))
        } else {
            onSetEffectSuccess?.invoke()
        }
    }

}
