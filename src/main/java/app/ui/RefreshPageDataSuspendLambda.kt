package app.ui

import android.graphics.Bitmap
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM
import kotlin.jvm.internal.AFwS231S0000000_9

class RefreshPageDataSuspendLambda(
    private val vm: VisualSearchDetailSharedVM,
    private val entity: VisualSearchEntity,
    private val pageType: Int,
) {
    suspend fun invokeSuspend() {
        TraceSection.begin("VisualSearchDetailSharedVM@fd36.refreshPageDataWhileInit\$2")
        try {
            val preloadKey = vm.enterModel?.resultPageSettings?.bitmapByteArrayPreloadKey

            if (StringParser.isNotEmpty(preloadKey)) {
                val loadedBitmap = entity.loadBitmap()
                var bitmap = loadedBitmap?.copy(Bitmap.Config.ARGB_8888, true)
                entity.bitmap = bitmap

                if (bitmap == null) {
                    bitmap = ImageLoadHelper2.loadCachedBitmap(UriProtector.parse(entity.resolveImagePath()))?.copy(Bitmap.Config.ARGB_8888, true)
                }

                NetworkStarter.startStage(
                    networkStage = NetworkStage.START_ZIP_IMAGE,
                    sessionId = vm.activeSessionKey
                )

                val (width, height) = SearchServiceDelegate.service.getCompressionSize(
                    vm.enterModel?.resultPageSettings?.bitmapCompressScene
                )

                val byteArray = VisualImagePreloader.getByteArray(
                    preloadKey,
                    width,
                    height,
                    vm.enterModel?.resultPageSettings?.bitmapCompressScene
                )

                if (byteArray != null) {
                    NetworkStarter.startStage(
                        networkStage = NetworkStage.END_ZIP_IMAGE,
                        sessionId = vm.activeSessionKey
                    )
                    entity.bitmapArray = byteArray
                    val supportVisualHistory = vm.enterModel?.resultPageSettings?.supportVisualHistory ?: false
                    val bytes = entity.bitmapArray?.let { BitmapUploadUtils.instance.toTypedByteArray(it) }
                    val startTime = vm.enterModel?.let { it.videoPlayModel?.itemPlayTime ?: it.videoPlayModel?.photoIndex }

                    VisualSearchDetailSharedVM.launchSearchRequest(
                        vm = vm,
                        position = 1,
                        bytes = bytes,
                        null,
                        pageType = pageType,
                        startTime = startTime,
                        entityStruct = entity.entityStruct?.withRect(entity.rect.toBoundBoxStruct()),
                        boundFormat = entity.rect.formatRect(),
                        bitmap = bitmap,
                        supportVisualHistory = supportVisualHistory
                    )
                    return
                }
            }

            // Without preloaded bytes, request by entity or compress the bitmap first
            if (entity.entityStruct != null && entity.entityStruct!!.source != "device_intelligence" && !entity.needRequestByByteArray) {
                val startTime = vm.enterModel?.let { it.videoPlayModel?.itemPlayTime ?: it.videoPlayModel?.photoIndex }

                VisualSearchDetailSharedVM.launchSearchRequest(
                    vm = vm,
                    position = 1,
                    bytes = null,
                    null,
                    pageType = 0,
                    startTime = startTime,
                    entityStruct = entity.entityStruct!!.withRect(entity.rect.toBoundBoxStruct()),
                    boundFormat = entity.rect.formatRect()
                )
            } else {
                val loadedBitmap = entity.loadBitmap()
                var bitmap = loadedBitmap?.copy(Bitmap.Config.ARGB_8888, true)
                entity.bitmap = bitmap

                if (bitmap == null) {
                    bitmap = ImageLoadHelper2.loadCachedBitmap(UriProtector.parse(entity.resolveImagePath()))?.copy(Bitmap.Config.ARGB_8888, true)
                }

                NetworkStarter.startStage(
                    networkStage = NetworkStage.START_ZIP_IMAGE,
                    sessionId = vm.activeSessionKey
                )

                if (bitmap != null) {
                    BitmapUploadUtils.instance.compress(
                        bitmap = bitmap,
                        scene = vm.enterModel?.resultPageSettings?.bitmapCompressScene,
                        listener = RefreshPageLambda(vm, entity, pageType, bitmap),
                        config = AFwS231S0000000_9.`get$arr$`(354)
                    )
                }
            }
        } finally {
            TraceSection.end("VisualSearchDetailSharedVM@fd36.refreshPageDataWhileInit\$2")
        }
    }
}
