package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinGeckoResourceModel
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.AFwS175S0000000_1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object BulletinImageGeckoManager {
    val scope = lazy(AFwS175S0000000_1.`get$arr$`(201))

    val pathCache = ConcurrentHashMap<String, String>()

    fun getStyleResourcesIndividually(
            model: BulletinGeckoResourceModel?,
            scope: CoroutineScope,
            list: List<BulletinResourceItem>,
            context: CoroutineContext,
            vararg callbacks: suspend (Boolean, String) -> Unit
    ) {
        logBoard(
                BulletinImageGeckoManagerV2Variants.release(
                        BulletinImageGeckoManagerV2Variants.obtain()
                                .append("BulletinImageGeckoManagerV2getBulletinStyleResourcesIndividually: resourceTypes:")
                                .append(list)
                )
        )
        if (model == null) {
            failAll(scope, context, callbacks, "BulletinGeckoResourceModel is null")
            return
        }
        val packageChannelId = model.packageChannelId
        if (packageChannelId != null && packageChannelId.isNotEmpty()) {
            if (list.size != callbacks.size) {
                failAll(
                        scope,
                    context,
                        callbacks,
                        "Callback count does not match resource type count"
                )
                return
            }
            for ((i, resourceType) in list.withIndex()) {
                val lottiePath: String? =
                        when (resourceType) {
                            BulletinResourceItem.LOTTIE -> model.lottiePath
                            BulletinResourceItem.IMAGE -> model.imagePath
                            BulletinResourceItem.INIT_IMAGE -> model.initImagePath
                        }
                val callback = callbacks[i]
                if (lottiePath != null && lottiePath.isNotEmpty()) {
                    val cachedPath = pathCache.get(packageChannelId)
                    if (cachedPath != null && cachedPath.isExistingFile()) {
                        logBoard(
                                BulletinImageGeckoManagerV2Variants.release(
                                        BulletinImageGeckoManagerV2Variants.obtain()
                                                .append(
                                                        "BulletinImageGeckoManagerV2getGeckoImageResPathWithFetch: success: true cache res:"
                                                )
                                                .append(lottiePath)
                                                .append(" path:")
                                                .append(cachedPath)
                                )
                        )
                        scope.launch(context, block = GeckoResPathFetch(cachedPath, lottiePath, callback))
                    } else {
                        val fetchCallback = GeckoResPathFetchCallback(lottiePath, packageChannelId, callback)
                        scope.launch(
                                CoroutineDispatchers.background,
                                block = BulletinImageV2FetchCoroutine(context, "", packageChannelId, lottiePath, fetchCallback)
                        )
                    }
                } else {
                    scope.launch(context, block = EmptyPathReporter(callback, resourceType))
                }
            }
            return
        }
        failAll(scope, context, callbacks, "packageChannelId is null or empty")
    }

    fun failAll(
            scope: CoroutineScope,
            context: CoroutineContext,
            callbacks: Array<out suspend (Boolean, String) -> Unit>,
            reason: String
    ) {
        logBoard(
                BulletinImageGeckoManagerV2Variants.release(
                        BulletinImageGeckoManagerV2Variants.obtain()
                                .append("BulletinImageGeckoManagerV2getBulletinStyleResource: failAll: ")
                                .append(reason)
                )
        )
        scope.launch(context, block = FailAllResourcesCoroutine(callbacks, reason))
    }
}
