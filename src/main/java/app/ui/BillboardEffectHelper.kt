/*
 * Shows and removes billboard effects in a live room. Entry points build a SeaLiveEffectRootData
 * and launch work on a shared coroutine scope, which is created on first use. Each path fetches a
 * LiveEffect through BillboardEffectHelper2, then hands it to one of two helpers. Banner effects
 * go to BannerEffectManager; image billboards are downloaded and go to
 * SeaLiveBillboardImageEffectHelper, with a schema built from the default template. Results return
 * through lambdas or SeaLiveBannerDisplayCallback, and data whose source is "old_msg" also reports
 * the outcome through the repository. Around every effect fetch, CancellationException is rethrown
 * so coroutine cancellation still works, while any other failure is turned into null.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.model.message.BillboardInfo
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.SeaLiveBillboard
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.ImageItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveBillboardListData
import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveEffectRootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveGetByIdRequestBody
import com.ss.android.ugc.aweme.live.ILiveOuterService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object BillboardEffectHelper {

    /**
     * Filled in by scope_scope on first read and reused for every later launch from this object.
     * Jobs started here share its lifetime.
     */
    var scope: CoroutineScope? = null
    /**
     * Resolved once, when the object is first initialized. It is null when the plugin service or
     * its live service is missing, and then both image paths stop with "ecEffectHelper is null".
     */
    val ecEffectHelper =
        pluggableSpi(ILiveOuterService::class.java)?.liveService?.ecEffectHelper


    val repository = SeaLiveEffectBillboardRepository()
    val effectStore = EffectStore()
    val multiEffectHelper = SeaLiveBillboardImageEffectHelper()
    /**
     * Lazy, so the default schema is read on the first buildSchema call rather than when the
     * object loads.
     */
    val templateUrl = lazy { BillboardSettings.defaultSchema }
    /**
     * Lazy, so the manager is created the first time a banner effect is applied or cancelled.
     */
    val effectManager = lazy { BannerEffectManager() }

    /**
     * Applies only the first image of the list. When effectSchema is null or empty, the schema is
     * built with selected_tab=image. The billboard is applied with isUsing false.
     */
    suspend fun applyBillboardImage(
        data: SeaLiveEffectRootData,
        index: Int,
        imageDataOrNull: SeaLiveBillboardListData?,
        onSuccess: (() -> Unit)?,
        onFailure: ((Throwable) -> Unit)?,
        effectSchema: String? = null
    ) {
        val imageList = imageDataOrNull?.imageList
        val item = imageList?.getOrNull(0)
        // Both checks are needed: a null list and an empty list both leave item null and end in
        // onFailure.
        if (imageList != null && item != null) {
            val latestBillboardId =
                imageDataOrNull.latestBillboardId

            val schemaVal = if (effectSchema.isNullOrEmpty()) {
                buildSchema(data.authorId, data.roomId, false)
            } else {
                effectSchema
            }
            applyImageBillboard(
                data,
                item,
                schemaVal,
                latestBillboardId,
                false,
                onSuccess = onSuccess,
                onFailure = onFailure
            )
        } else {
            onFailure?.invoke(Throwable("get billboard image data null"))
        }
    }

    /**
     * Returns at once; the work runs later on the shared scope. isUsing true applies the banner
     * with billboardId as the resource id and the given schema; false removes the banner.
     */
    fun launchEffectSetup(
        billboardId: String,
        authorId: String,
        isUsing: Boolean,
        source: String,
        callback: SeaLiveBannerDisplayCallback,
        roomId: String,
        schema: String,
        traceId: String
    ) {
        scope_scope?.launch {
            val data = SeaLiveEffectRootData(
                authorId = authorId,
                roomId = roomId,
                source = source
            )
            if (isUsing) {
                applyLiveEffect(data, billboardId, callback, schema)
            } else {
                cancelBanner(data, callback)
            }
        }
    }

    /**
     * Fetches the banner effect, asks BannerEffectManager to cancel it, and reports the boolean
     * result to the callback. "old_msg" data always reports the result; for other sources, a
     * successful cancel is also sent to the backend.
     */
    suspend fun cancelBanner(
        data: SeaLiveEffectRootData,
        callback: SeaLiveBannerDisplayCallback
    ) {
        val effect: LiveEffect? = try {
            BillboardEffectHelper2.fetchBannerEffect()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        if (effect == null) {
            // A failed fetch is reported to the repository only for "old_msg" data; other sources
            // learn of it through the callback alone.
            if (data.source == "old_msg") {
                reportEffectResult(data.authorId, false)
            }
            callback.onFailure("banner:get live effect fail")
            return
        }
        val result = effectManager.value.cancelEffect(effect)
        if (result) {
            callback.onSuccess()
        } else {
            callback.onFailure("cancel banner failed")
        }
        // For sources other than "old_msg", the backend cancel request is sent only after a local
        // success. It runs in its own coroutine, so this method does not wait for it, and its
        // result is not checked.
        if (data.source == "old_msg") {
            reportEffectResult(data.authorId, result)
        } else if (result) {
            val authorId = data.authorId
            val roomId = data.roomId
            scope_scope?.launch {
                repository.operator.cancelBillboard(
                    SeaLiveCancelBillboardRequest(
                        authorId = authorId,
                        roomId = roomId
                    )
                )
            }
        }
    }

    /**
     * Adds room parameters to the lynx_url nested inside the default template. For example, with
     * version 0, author "a", room "r" and isUsingVal false, lynx_url gains author_id=a, room_id=r,
     * is_living=false, live_status=before_live and selected_tab=image. The outer URL keeps its
     * other parameters, and the new lynx_url is appended last.
     */
    fun buildSchema(authorId: String, roomId: String, isUsingVal: Boolean): String {
        // Version 0 counts as before live, so is_living is the string opposite of isUsing.
        val isUsing = BillboardVersionHolder.version == 0
        val params = mapOf(
            "author_id" to authorId,
            "room_id" to roomId,
            "is_living" to (isUsing.not().toString()),
            "live_status" to (if (isUsing) "before_live" else "during_live"),
            "selected_tab" to (if (isUsingVal) "template" else "image")
        )
        val defaultSchema = templateUrl.value
        var newSchema: String
        val defaultLynx = UriProtector.parse(defaultSchema)
        val lynxUrl =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                defaultLynx,
                "lynx_url"
            )
        // Without a lynx_url parameter, the template is returned unchanged and none of the params
        // are added.
        if (lynxUrl == null) {
            newSchema = defaultSchema
        } else {
            val lynxUri = UriProtector.parse(lynxUrl)
            val lynxBuilder = lynxUri.buildUpon()
            params.forEach { (key, value) ->
                if (value != null) {
                    lynxBuilder.appendQueryParameter(key, value.toString())
                }
            }
            val newLynxUrl = lynxBuilder.build().toString()
            // The query is cleared and rebuilt so that lynx_url appears only once. Each other name
            // is copied once with its first value, and Uri.Builder percent-encodes the nested URL
            // as it is appended.
            val newLyxUriBuilder = defaultLynx.buildUpon().clearQuery()
            UriProtector.getQueryParameterNames(defaultLynx).forEach { key ->
                if (key != "lynx_url") {
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        defaultLynx,
                        key
                    )?.let {
                        newLyxUriBuilder.appendQueryParameter(key, it)
                    }
                }
            }
            newSchema =
                newLyxUriBuilder.appendQueryParameter("lynx_url", newLynxUrl).build().toString()
        }
        val message =
            buildString {
                append("newSchema: ")
                append(newSchema)
            }
        // The final schema is logged on every call, including when the template is returned
        // unchanged.
        SeaContentLogger2.logRecord("buildDefaultSchema:", message)
        return newSchema
    }

    /**
     * Runs applyLiveEffect on the shared scope. eventSource is passed on as the resource id and
     * traceId as the schema, so a null traceId falls back to buildSchema.
     */
    fun applyBillboardEffect(
        context: Context,
        data: SeaLiveEffectRootData,
        eventSource: String,
        displayedBillboardType: Int,
        callback: SeaLiveBannerDisplayCallback,
        traceId: String? = null
    ) {
        scope_scope?.launch {
            applyLiveEffect(
                data,
                eventSource,
                callback,
                traceId
            )
        }
    }

    /**
     * Handles billboard info from a message by marking the data as "old_msg", so results are
     * reported. Only the first billboard id is used. A missing or empty id removes the banner,
     * while any other id is tracked as "billboard_get" and then applied.
     */
    fun handleBillboardInfo(
        context: Context,
        roomId: String,
        authorId: String,
        billboardInfo: BillboardInfo,
        effectSource: String
    ) {
        val data = SeaLiveEffectRootData(
            authorId = authorId,
            roomId = roomId,
            eventSource = effectSource,
            source = "old_msg"
        )
        val billboardIdOrNull = billboardInfo.billboardIds.getOrNull(0)
        if (billboardIdOrNull.isNullOrEmpty()) {
            cancelEffect(
                data,
                authorId,
                billboardInfo.billboardType,
                BillboardDeleteCallback(authorId, effectSource)
            )
        } else {
            val billboardId = billboardInfo.billboardIds.getOrNull(0) ?: ""
            trackBillboardEvent("billboard_get", "", billboardId, authorId, effectSource)
            applyBillboardEffect(
                context,
                data, billboardId, billboardInfo.billboardType,
                BillboardShowCallback2(billboardId, authorId, effectSource)
            )
        }
    }

    /**
     * Creates the scope on the first read, then returns the field. Callers still null-check it
     * because the property type is nullable.
     */
    val scope_scope: CoroutineScope?
        get() {
            if (scope == null) {
                scope = CoroutineScope(FastMainDispatchers.mainDispatcher)
            }
            return scope
        }

    /**
     * Steps run in order: helper check, effect fetch, image download, then apply. The first
     * failing step calls onFailure with its own message and returns. onSuccess fires before the
     * tracking below, and tracking runs only after a successful apply.
     */
    suspend fun applyImageBillboard(
        data: SeaLiveEffectRootData,
        item: ImageItem?,
        schema: String,
        latestBillboardId: String?,
        isUsing: Boolean,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((Throwable) -> Unit)? = null,
    ) {
        val effectSchema = schema
        val greenLiveEffectHelper = ecEffectHelper

        val ecEffectHelperVal = greenLiveEffectHelper

        if (ecEffectHelperVal == null) {
            onFailure?.invoke(Throwable("ecEffectHelper is null"))
            return
        }

        val greenLiveMultiEffect: LiveEffect? = try {
            BillboardEffectHelper2.fetchEffect(
                onFailure
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        if (greenLiveMultiEffect == null) {
            onFailure?.invoke(Throwable("greenLiveMultiEffect is null"))
            return
        }

        // A null item or image URL leaves the path null, which fails below as "save image file
        // failed".
        val imageOriginPath =
            item?.imageUrl?.let {
                ImageDownloader.downloadImage(4, it)
            }

        if (imageOriginPath.isNullOrEmpty()) {
            onFailure?.invoke(Throwable("save image file failed"))
            return
        }

        val isSuccess = multiEffectHelper.applyImageEffect(
            ecEffectHelperVal,
            greenLiveMultiEffect,
            imageOriginPath,
            data,
            item?.imageId,
            "",
            "image_pc_display",
            useThumbPathToClick = true,
            isUsing = isUsing,
            schema = effectSchema
        )

        if (!isSuccess) {
            onFailure?.invoke(Throwable("set effect failed"))
            return
        }

        onSuccess?.invoke()

        // Tracking happens only when EffectStore holds info for this author. daInfo is merged
        // last, so any of its keys, such as "is_org_template", replace the defaults.
        val effectInfo = effectStore.queryEffectInfo(data.authorId)
        if (effectInfo != null) {
            val authorId = data.authorId
            val daInfo = data.daInfo
            val params = mutableMapOf(
                "is_org_template" to "0",
                "is_live_take_default" to (if (effectInfo.isLiveTakeDefault) "1" else "0"),
                "is_auto_display" to (if (effectInfo.effectConfig.isAutoDisplay) "1" else "0")
            )
            if (daInfo != null) {
                params.putAll(daInfo)
            }
            BillboardEffectTracker.trackEffectApplied(
                effectInfo.stickerId ?: "",
                authorId,
                effectInfo.billboardId,
                effectInfo.billboardType,
                effectInfo.roomId,
                params
            )
        }
    }

    /**
     * Records a step for message-driven billboards. order goes in as enterFrom, effectSource as
     * the source id, and the event source is fixed to "old_msg" with shown type 4.
     */
    fun trackBillboardEvent(
        event: String,
        order: String,
        billboardId: String,
        authorId: String,
        effectSource: String
    ) {
        EffectReporter.reportStep(
            event = event,
            enterFrom = order,
            eventSource = "old_msg",
            soureId = effectSource,
            authorId = authorId,
            billboardId = billboardId,
            shown_billboard_type = 4
        )
    }

    /**
     * Fire-and-forget on the shared scope; callers do not wait for the report.
     */
    fun reportEffectResult(
        authorId: String,
        isSuccess: Boolean
    ) {
        scope_scope?.launch {
            ApplySuccessReporter(authorId, isSuccess).invoke(repository)
        }
    }

    /**
     * Records a prelive request step with no author or billboard id; message goes in as enterFrom.
     */
    fun trackPreliveRequest(event: String, message: String) {
        EffectReporter.reportStep(
            event = event,
            enterFrom = message,
            eventSource = "prelive_request",
            soureId = "0",
            billboardId = ""
        )
    }

    /**
     * Always cancels the banner, whatever effectResId or billboardType hold. The failure callback
     * runs only if scope_scope yields null.
     */
    fun cancelEffect(
        data: SeaLiveEffectRootData,
        effectResId: String,
        billboardType: Int,
        callback: SeaLiveBannerDisplayCallback,
        traceId: String? = null
    ) {
        val currentScope = scope_scope
        if (currentScope != null) {
            currentScope.launch {
                cancelBanner(data, callback)
            }
            return
        }
        callback.onFailure("cancel effect fail getscope fail")
    }

    /**
     * Removes the image effect through multiEffectHelper.cancelEffect, reporting once through
     * either onSuccess or onFailure.
     */
    suspend fun applyEffectWithCallbacks(
        data: SeaLiveEffectRootData,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((Throwable) -> Unit)? = null,
    ) {
        val ecEffectHelperVal = ecEffectHelper
        if (ecEffectHelperVal == null) {
            onFailure?.invoke(Throwable("ecEffectHelper is null"))
            return
        }

        // Set when fetching the effect has already reported its own failure
        var hasFailed = false
        val greenLiveMultiEffect: LiveEffect? = try {
            BillboardEffectHelper2.fetchEffect { throwable: Throwable ->
                hasFailed = true
                onFailure?.invoke(throwable)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        // The fetch has already sent its error to onFailure, so returning here keeps the null
        // check below from reporting a second failure.
        if (hasFailed) {
            return
        }
        if (greenLiveMultiEffect == null) {
            onFailure?.invoke(Throwable("greenLiveMultiEffect is null"))
            return
        }

        if (!multiEffectHelper.cancelEffect(ecEffectHelperVal, greenLiveMultiEffect, data)) {
            onFailure?.invoke(Throwable("cancel effect failed"))
            return
        }
        onSuccess?.invoke()
    }

    /**
     * Launches on the caller's scope, not the shared one, so the report is tied to the caller's
     * lifetime.
     */
    fun applyEffectList(
        innerScope: CoroutineScope,
        authorId: String,
        billboardType: Int,
        billboardList: List<SeaLiveBillboard>,
        needReportOnScreen: Boolean
    ) {
        innerScope.launch {
            SeaLiveBillboardResultReporter(
                authorId,
                billboardList,
                billboardType,
                needReportOnScreen
            ).invoke(
                repository
            )
        }
    }

    /**
     * Records an "apply_effect" step; callers pass 5 for banners and 4 for prelive image
     * billboards.
     */
    fun trackEffectApply(data: SeaLiveEffectRootData, shownType: Int, billboardId: String) {
        EffectReporter.reportStep(
            event = "apply_effect",
            eventSource = "prelive_request",
            soureId = "0",
            authorId = data.authorId,
            billboardId = billboardId,
            shown_billboard_type = shownType
        )
    }

    /**
     * Sends one "billboard_on_screen" event per billboard and nothing for a null list. A missing
     * billboard type is reported as -1.
     */
    fun trackBillboardsOnScreen(authorId: String, message: String, billboards: List<SeaLiveBillboard>?) {
        if (billboards != null) {
            for (billboard in billboards) {
                val type = billboard.billboardType ?: -1
                EffectReporter.reportStep(
                    event = "billboard_on_screen",
                    enterFrom = message,
                    eventSource = "prelive_request",
                    soureId = "0",
                    authorId = authorId,
                    billboardId = billboard.billboardId.toString(),
                    shown_billboard_type = type
                )
            }
        }
    }

    /**
     * Mirrors trackBillboardsOnScreen with the "billboard_show_fail" event, using the message as
     * enterFrom.
     */
    fun trackBillboardsShowFail(authorId: String, message: String, billboards: List<SeaLiveBillboard>?) {
        if (billboards != null) {
            for (billboard in billboards) {
                val type = billboard.billboardType ?: -1
                EffectReporter.reportStep(
                    event = "billboard_show_fail",
                    enterFrom = message,
                    eventSource = "prelive_request",
                    soureId = "0",
                    authorId = authorId,
                    billboardId = billboard.billboardId.toString(),
                    shown_billboard_type = type
                )
            }
        }
    }

    /**
     * Tracks the apply with shown type 5 before fetching. A null effect fails the callback, and
     * "old_msg" data also reports the failure. Otherwise the manager applies the effect, and its
     * failures reach the callback as the throwable's message, or as an empty string when the
     * message is null.
     */
    suspend fun applyLiveEffect(
        data: SeaLiveEffectRootData,
        resourceId: String,
        callback: SeaLiveBannerDisplayCallback,
        effectSchema: String? = null
    ) {
        trackEffectApply(data, 5, "")
        val greenLiveMultiEffect: LiveEffect? = try {
            BillboardEffectHelper2.fetchBannerEffect()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        if (greenLiveMultiEffect == null) {
            if (data.source == "old_msg") {
                reportEffectResult(data.authorId, false)
            }
            callback.onFailure("banner: live effect is null")
            return
        }
        val manager = effectManager.value
        val onApplySuccess = {
            callback.onSuccess()
        }
        val onApplyFailure = { throwable: Throwable ->
            callback.onFailure(throwable.message.orEmpty())
        }
        val schema = if (effectSchema.isNullOrEmpty()) {
            buildSchema(data.authorId, data.roomId, false)
        } else {
            effectSchema
        }
        manager.applyEffect(
            data,
            greenLiveMultiEffect,
            resourceId,
            onApplySuccess,
            onApplyFailure,
            schema
        )
    }

    /**
     * Handles the single effect billboard of a prelive request. More than one marks every
     * billboard as a show failure; none returns silently. For one, the billboard's image is
     * fetched by id and applied, and on-screen or show-fail events are then tracked for the whole
     * list.
     */
    suspend fun applyPreliveEffectBillboard(
        effectBillboards: List<SeaLiveBillboard>,
        billboards: List<SeaLiveBillboard>?,
        authorId: String,
        data: SeaLiveEffectRootData,
        context: Context
    ) {
        if (effectBillboards.size > 1) {
            trackBillboardsShowFail(authorId, "there are more than 1 effect billboards", billboards)
            return
        }
        val billboard = effectBillboards.getOrNull(0) ?: return
        val billboardId = billboard.billboardId ?: ""
        System.currentTimeMillis()
        trackEffectApply(data, 4, billboardId)
        // Any exception from the request becomes null, which leaves item null, so
        // applyImageBillboard reports "save image file failed".
        val result = try {
            repository.operator.dataSource.api.getBillboardById(
                SeaLiveGetByIdRequestBody(data.authorId, listOf(billboardId), 1)
            )
        } catch (e: Exception) {
            null
        }
        val item = result?.body?.data?.imageList?.firstOrNull()
        val schema = billboard.schema
        val schemaVal = if (schema.isNullOrEmpty()) {
            // Room id "0" is used because there is no live room yet in the prelive flow.
            buildSchema(authorId, "0", false)
        } else {
            schema
        }
        applyImageBillboard(
            data,
            item,
            schemaVal,
            billboardId,
            true,
            onSuccess = {
                trackBillboardsOnScreen(data.authorId, "", billboards)
            },
            onFailure = { throwable: Throwable ->
                trackBillboardsShowFail(data.authorId, throwable.message.orEmpty(), billboards)
            }
        )
    }
}
