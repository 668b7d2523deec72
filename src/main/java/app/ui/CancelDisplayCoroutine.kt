/*
 * Cancels the display of an image in four steps: it sets cancelDisplayState to Loading, disables
 * the current live effect through the effect sender, calls endDisplay on the main pool, and on
 * success sets the matching list item's isDisplay to false. Each failure writes a Fail to
 * cancelDisplayState, and each return closes the trace section that was opened on entry.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ImageItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.ImageListViewModel
import kotlinx.coroutines.withContext

/**
 * 取消展示图片
 */
suspend fun ImageListViewModel.cancelDisplay(imageItem: ImageItem) {
    TraceSection.begin("ImageListViewModel@65ae.cancelDisplay\$1")
    setState { copy(cancelDisplayState = Loading) }
    val billboardState = bannerTemplate?.getBillboardState()
    val greenLiveEffect = billboardState?.curLiveEffect
    val ecEffectHelper = ecEffectHelper
    // disableEffect needs all three values, so if any one is missing the function fails early with
    // ERROR_TYPE_UPLOAD.
    if (billboardState == null || greenLiveEffect == null || ecEffectHelper == null) {
        setState {
            copy(
                cancelDisplayState = Fail(
                    error = Throwable("greenLiveEffect or ecEffectHelper is null"),
                    errorType = ERROR_TYPE_UPLOAD
                )
            )
        }
        TraceSection.end("ImageListViewModel@65ae.cancelDisplay\$1")
        return
    }

    // 移除
    val removeSuccess = effectSender.disableEffect(
        ecEffectHelper = ecEffectHelper,
        liveEffect = greenLiveEffect,
        rootData = billboardState.rootData
    )
    // endDisplay is only requested after the local effect has been removed.
    if (!removeSuccess) {
        setState {
            copy(
                cancelDisplayState = Fail(
                    error = Throwable("set effect failed"),
                    errorType = ERROR_TYPE_UPLOAD
                )
            )
        }
        TraceSection.end("ImageListViewModel@65ae.cancelDisplay\$1")
        return
    }
    val endDisplayResponse = withContext(DispatcherHolder.getMainPool()) {
        endDisplay(billboardState = billboardState, cancelImage = imageItem)
    }
    if (endDisplayResponse != null && endDisplayResponse.isSuccess()) {
        // The item is found by imageId; a -1 from indexOfFirst or a null list skips the update.
        val index = listGetAll()?.indexOfFirst { it.imageId == imageItem.imageId }
        if (index != null && index >= 0) {
            listGetAll()?.let {
                if (index < it.size) {
                    listSetItemAt(
                        index = index,
                        item = imageItem.copy(isDisplay = false)
                    )
                    setState { copy(cancelDisplayState = Success(Unit)) }
                }
            }
        }
    } else {
        // This branch handles both a null response and a response whose isSuccess is false. Unlike
        // the earlier failures, this Fail has no errorType.
        val fail = Fail<Unit>(error = Throwable("request cancel display failed"))
        setState {
            copy(
                cancelDisplayState = fail
            )
        }
    }
    TraceSection.end("ImageListViewModel@65ae.cancelDisplay\$1")
}
