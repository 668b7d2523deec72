/*
 * Starts displaying an image on the billboard. It reports a display-total event, records the start
 * time and resolves the billboard state, effect and helper. It then gets an image path on the
 * default pool, applies the effect with that path, resets the template state and calls
 * startDisplay on the main pool. On success the matching list item is marked isDisplay true and
 * displayState becomes Success. Each failure sets a Fail with ERROR_TYPE_DISPLAY, and each return
 * closes the trace section that was opened on entry.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ImageItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.ImageListViewModel
import kotlinx.coroutines.withContext

/**
 * 开始展示图片
 * @param item ImageItem
 */
suspend fun ImageListViewModel.display(item: ImageItem, filePath: String?, isLocalImage: Boolean) {
    TraceSection.begin("ImageListViewModel@65ae.display\$1")
    // Loading is set first, so it stays in place during the report, the file fetch and the network
    // call.
    setState { copy(displayState = Loading) }
    // 上报开始展示
    bannerTemplate?.getBillboardState()?.let { state ->
        DisplayReporter.reportDisplayTotal(
            rootData = state.rootData,
            templateId = "notice_board_template",
            resourceId = state.curLiveEffect?.resourceId.orEmpty(),
            triggerSource = if (isLocalImage) "image_upload" else "image_list",
            matchType = "display_total"
        )
    }
    // The start time is recorded before the null checks, so every call overwrites it, even one
    // that then fails.
    displayStartTime = System.currentTimeMillis()
    val billboardState = bannerTemplate?.getBillboardState()
    // Unlike cancelDisplay, the effect here comes from refreshBillboardItem and not from the
    // state's curLiveEffect.
    val greenLiveEffect = refreshBillboardItem(bannerTemplate)
    val ecEffectHelper = ecEffectHelper
    if (billboardState == null || greenLiveEffect == null || ecEffectHelper == null) {
        val error: Throwable = Throwable("greenLiveEffect or ecEffectHelper is null")
        reportError(null, error.message, isLocalImage, false)
        setState {
            copy(
                displayState = Fail(
                    error = error,
                    errorType = ERROR_TYPE_DISPLAY
                )
            )
        }
        TraceSection.end("ImageListViewModel@65ae.display\$1")
        return
    }
    // 1.获取文件
    val image = withContext(DispatcherHolder.getDefaultPool()) {
        getImageFilepath(
            item = item,
            filePath = filePath,
            isLocalImage = isLocalImage
        )
    }
    // A null or empty path fails without calling reportError, unlike the other failure branches.
    if (image.isNullOrEmpty()) {
        val error: Throwable = Throwable("download image ${item.imageUrl} failed")
        setState {
            copy(
                displayState = Fail(
                    error = error,
                    errorType = ERROR_TYPE_DISPLAY
                )
            )
        }
        TraceSection.end("ImageListViewModel@65ae.display\$1")
        return
    }
    // 2.设置效果
    val setSuccess = effectSender.tryApplyEffect(
        ecEffectHelper,
        greenLiveEffect,
        image,
        billboardState.rootData,
        false,
        null,
        null,
        null,
        item.imageId,
        "notice_board_template",
        if (isLocalImage) "image_upload" else "image_list",
        "notice_board_template",
        false,
        false,
    )
    if (!setSuccess) {
        val error: Throwable = Throwable("set effect failed")
        reportError(null, error.message, isLocalImage, false)
        setState {
            copy(
                displayState = Fail(
                    error = error,
                    errorType = ERROR_TYPE_DISPLAY
                )
            )
        }
        TraceSection.end("ImageListViewModel@65ae.display\$1")
        return
    }
    // 3.重置页面状态
    bannerTemplate?.resetState()
    // resetState runs before the request, so it takes effect even if startDisplay later fails.
    val startDisplayResponse = withContext(DispatcherHolder.getMainPool()) {
        startDisplay(
            state = billboardState,
            item = item,
            isLocalImage = isLocalImage
        )
    }
    // A non-null response that is not successful is reported with its error code and message, then
    // falls through to the shared Fail below. A null response skips the report.
    if (startDisplayResponse != null) {
        if (startDisplayResponse.isSuccess()) {
            val index = listGetAll()?.indexOfFirst { it.imageId == item.imageId }
            if (index != null && index >= 0) {
                listGetAll()?.let {
                    if (index < it.size) {
                        listSetItemAt(
                            index = index,
                            item = item.copy(isDisplay = true)
                        )
                    }
                }
            }
            // Success is also reported through reportError, with a null code and message and the
            // last flag set to true.
            reportError(null, null, isLocalImage, true)
            setState { copy(displayState = Success(Unit)) }
            TraceSection.end("ImageListViewModel@65ae.display\$1")
            return
        }
        reportError(
            startDisplayResponse.error.code,
            "request display api failed: ${startDisplayResponse.error.message}",
            isLocalImage,
            false
        )
    }
    val error = Throwable("request display api response failed")
    setState {
        copy(
            displayState = Fail(
                error = error,
                errorType = ERROR_TYPE_DISPLAY
            )
        )
    }
    TraceSection.end("ImageListViewModel@65ae.display\$1")
}
