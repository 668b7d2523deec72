/*
 * Loads the broadcaster product list for a room and writes the outcome into the view model's
 * state. It also records page timing for each attempt. If the call throws, the result becomes null
 * and the failure branch runs.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist.data.PermissionBannedInfo
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist.viewmodel.ProductListViewModel
import java.util.concurrent.CancellationException

/**
 * 加载商品列表数据
 */
suspend fun fetchProductList(model: ProductListViewModel, data: RootData, isRefresh: Boolean, startTime: Long) {
    val result = runCatching {
        model.dependencies.repository.dataSource.api.getBroadcasterProductList(
            CastLongProtector.parseLong(data.roomId), data.isDefault, data.cursor
        )
    }.getOrNull()
    val info = result?.body?.data
    // Success needs a response, a data payload, a successful transport and an OK body code;
    // missing any one of these takes the failure branch.
    if (result != null && info != null && result.successful && result.body?.isCodeOK == true) {
        model.setState { copy(broadcasterProductsData = Success(info)) }
        val isEmpty = info.products.isNullOrEmpty()
        PageTiming.record(System.currentTimeMillis() - startTime, null, null, isRefresh, true, isEmpty)
    } else {
        // Only these two body codes can carry a ban popup, whose JSON is parsed into
        // PermissionBannedInfo.
        val permission = if (result?.body?.code == 16501003 || result?.body?.code == 16501004) {
            if (info != null) {
                try {
                    info.popUpMessage?.let { GsonUtil.fromJson(it, PermissionBannedInfo::class.java) }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    null
                }
            } else null
        } else {
            null
        }
        // A failure always overwrites permissionBannedInfo, clearing it when no ban info applies.
        model.setState { copy(permissionBannedInfo = permission) }
        // Failures log the error code and message and always report the list as not empty.
        PageTiming.record(System.currentTimeMillis() - startTime, result?.error?.code, result?.error?.message, isRefresh, false, false)
    }
}
