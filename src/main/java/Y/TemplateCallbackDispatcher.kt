/*
 * Dispatches one of eight async callbacks chosen by the tag. The fields first, second and third
 * hold context captured when the callback was created, cast per tag to the types that branch
 * needs, while caller carries the async result. Tags 0 and 1 settle a template apply through a
 * ResolveEmitter, and tags 2 and 4 build cache-size labels for disk screens. Tag 3 applies a photo
 * preview settings response, then clears its loading flags with a compare-and-set loop. Tag 5
 * refreshes GeofencingRegionCache and reports through a success or error callback, tag 6 advances
 * a template processor's current and previous results, and tag 7 completes a title sensitivity
 * check.
 */
package Y

import android.content.Context
import X.CacheItemType
import X.CellView
import X.CompositePhotoTemplateProcessor
import X.Consumer2
import X.EmptyResult6
import X.GeofencingRegionCache
import X.ListUtils17
import X.LogHelper2
import X.ObservableValue4
import X.PhotoPreviewEditPostInfo
import X.PhotoPreviewSaveSuccessful
import X.PhotoPreviewState
import X.PostEventBus
import X.PublishPanelController
import X.RegionSnapshot2
import X.ResolveEmitter
import X.ReuseTemplateProcessorComponent
import X.SensitiveTitleChecker
import X.TemplateLoader
import X.TemplateResult
import X.TitleCheckTask
import X.ToolsLog
import X.TraceLogger
import X.ValueBox
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.feed.model.SubscriptionInfo
import com.ss.android.ugc.aweme.kids.setting.items.clearcache.KidsDiskClearActivity
import com.ss.android.ugc.aweme.setting.page.diskmanager.compose.DiskManagerSettingsVM
import com.ss.android.ugc.aweme.shortvideo.CheckTitleSensitivityResult
import com.ss.android.ugc.aweme.subscription.network.models.SubscriptionPhotoPreviewSettingsResponse
import com.ss.android.ugc.aweme.subscription.preview.photos.PhotoPreviewViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * The three context fields are mutable and untyped, and their meaning depends on the tag. A
 * mismatch between the tag and the stored objects surfaces as ClassCastException inside accept.
 */
class TemplateCallbackDispatcher(
    var first: Any?,
    var second: Any?,
    var third: Any?,
    val tag: Int
) : Consumer2 {

    override fun accept(caller: Any?) {
        when (tag) {
            // The caller is ignored. onApplySuccess runs before emitter.onSuccess, so the
            // component has recorded the applied image before the emitter's subscriber is
            // notified.
            0 -> {
                TraceLogger.begin("ReuseTemplateProcessorComponent@4454.applyTemplate\$1\$2")
                val comp = this.first as ReuseTemplateProcessorComponent
                val photoData = this.second as SingleImageData
                val emitter = this.third as ResolveEmitter
                comp.onApplySuccess(photoData)
                LogHelper2.info("ReuseTemplateProcessorComponent", "applyTemplate succeed")
                emitter.onSuccess(Unit)
                TraceLogger.end("ReuseTemplateProcessorComponent@4454.applyTemplate\$1\$2")
            }

            1 -> {
                TraceLogger.begin("ReuseTemplateProcessorComponent@4454.applyTemplate\$1\$3")
                // The caller is the failure. It goes only to the log, while the emitter receives a
                // new RuntimeException with a fixed message.
                val error = caller as Throwable?
                LogHelper2.error("ReuseTemplateProcessorComponent", "applyTemplate failed", error)
                val comp = this.first as ReuseTemplateProcessorComponent
                val photoData = this.second as SingleImageData
                val emitter = this.third as ResolveEmitter
                comp.onApplyFailure(photoData)
                emitter.onError(RuntimeException("applyTemplate failed"))
                TraceLogger.end("ReuseTemplateProcessorComponent@4454.applyTemplate\$1\$3")
            }

            2 -> {
                TraceLogger.begin("KidsDiskClearActivity@a293.showModuleSize\$3")
                // The caller is ignored. The title comes from activity.getCategoryLabel for the
                // given CacheItemType and is set on the cell.
                val activity = this.first as KidsDiskClearActivity
                val view = this.second as CellView
                val type = this.third as CacheItemType
                KidsDiskClearActivity.setRowTitle(view, activity.getCategoryLabel(type))
                TraceLogger.end("KidsDiskClearActivity@a293.showModuleSize\$3")
            }

            3 -> {
                TraceLogger.begin("PhotoPreviewViewModel@2705.updateAwemePhotoPreviewSettings\$1")
                // This is a non-null cast, so a null response throws. Only status code 0 counts as
                // success.
                val response = caller as SubscriptionPhotoPreviewSettingsResponse
                val isSuccess = response.getStatusCode() == 0
                if (isSuccess) {
                    val updatedAweme = (this.second as PhotoPreviewEditPostInfo).aweme
                    val subscribedImageIndicesWithKey = this.third as ObservableValue4
                    // With no aweme on the edit info, the images are left unchanged, but the
                    // success event is still posted.
                    if (updatedAweme != null) {
                        val photoModeImageInfo = updatedAweme.getPhotoModeImageInfo()
                        // The list is empty when the aweme has no photo-mode info or that info
                        // returns no image list.
                        val list = photoModeImageInfo?.getImageList() ?: emptyList()
                        // Mark each image as subscribed when its index/uri key is in the set
                        list.forEachIndexed { index, photoModeImageUrlModel ->
                            val isSubscribed =
                                subscribedImageIndicesWithKey.contains(
                                    PhotoPreviewViewModel.join(
                                        index,
                                        photoModeImageUrlModel.getThumbnail().getUri()
                                    )
                                )
                            // Every image gets a fresh SubscriptionInfo, so images whose key is
                            // absent are explicitly set to false rather than keeping an older
                            // value.
                            photoModeImageUrlModel.setSubscriptionInfo(SubscriptionInfo(isSubscribed))
                        }
                    }
                    // Success posts PhotoPreviewSaveSuccessful wrapping the same edit info, and
                    // any other status posts EmptyResult6.
                    PostEventBus.postHeaderEvent(PhotoPreviewSaveSuccessful(this.second as PhotoPreviewEditPostInfo))
                } else {
                    PostEventBus.postHeaderEvent(EmptyResult6)
                }
                val viewModel = this.first as PhotoPreviewViewModel
                val source = viewModel.stateFlow
                // Both outcomes reach this point. The loop reads the state, copies it with both
                // loading flags false and retries if another writer changed the value between the
                // read and compareAndSet, so no concurrent update is lost.
                while (true) {
                    val prev = source.value
                    // The current value must be a PhotoPreviewState, or the cast throws.
                    val next = (prev as PhotoPreviewState).copy(isLoading = false, isConfirmLoading = false)
                    if (source.compareAndSet(prev, next)) break
                }
                TraceLogger.end("PhotoPreviewViewModel@2705.updateAwemePhotoPreviewSettings\$1")
            }

            4 -> {
                TraceLogger.begin("DiskManagerSettingsVM@985e.showModuleSize\$3")
                val viewModel = this.first as DiskManagerSettingsVM
                val context = this.second as Context
                val category = this.third as CacheItemType
                val totalSizeLabelRes = viewModel.cacheSizeTextRes
                val labelText =
                    when (category) {
                        CacheItemType.DRAFT -> {
                            val dummySizeGb = 0.0f
                            context.getString(R.string.s6h, dummySizeGb)
                        }

                        CacheItemType.CACHE -> {
                            val dummySizeGb = 0.0f
                            context.getString(totalSizeLabelRes, dummySizeGb)
                        }

                        else -> {
                            val dummySizeGb = 0.0f
                            context.getString(viewModel.resourceSizeTextRes, dummySizeGb)
                        }
                    }
                // Only CACHE, RESOURCE and DRAFT write to the state. Any other category builds a
                // label and then discards it.
                when (category) {
                    CacheItemType.CACHE ->
                        viewModel.setState { copy(cacheSize = labelText) }

                    CacheItemType.RESOURCE ->
                        viewModel.setState { copy(resourceSize = labelText) }

                    CacheItemType.DRAFT ->
                        viewModel.setState { copy(draftSize = labelText) }

                    else -> {}
                }
                TraceLogger.end("DiskManagerSettingsVM@985e.showModuleSize\$3")
            }

            5 -> {
                TraceLogger.begin("GeoFencingRegionDataSource@d393.tryFetchIfAbsent\$4")
                // The fetched regions replace the whole shared cache, even when the fetch returned
                // nothing.
                val fetchedRegions = caller as Iterable<*>
                GeofencingRegionCache.regions =
                    ListUtils17.toList(fetchedRegions)
                // When the cache is empty, the error held in the ValueBox from first goes to the
                // callback in third, and nothing is called if that element is null. Otherwise the
                // callback in second receives a snapshot of the new regions.
                if (GeofencingRegionCache.regions.isEmpty()) {
                    (this.first as ValueBox).element?.let { error ->
                        val errorCallback = this.third as ((Any) -> Unit)?
                        errorCallback?.invoke(error)
                    }
                } else {
                    val successCallback = this.second as ((Any) -> Unit)?
                    successCallback?.invoke(RegionSnapshot2.from(GeofencingRegionCache.regions))
                }
                TraceLogger.end("GeoFencingRegionDataSource@d393.tryFetchIfAbsent\$4")
            }

            6 -> {
                TraceLogger.begin("CompositePhotoTemplateProcessor@66a5.applyTemplate\$1")
                // The caller must be an NLENode.
                val clonedNode = caller as NLENode
                val processor = this.first as CompositePhotoTemplateProcessor
                // The current result moves to previous before it is overwritten, so the processor
                // keeps exactly one step of history.
                processor.previous = processor.current
                processor.current = TemplateResult(
                    second as PhotoTemplateAsset,
                    third as TemplateLoader,
                    NLEModel.dynamicCast(clonedNode.deepClone())
                )
                TraceLogger.end("CompositePhotoTemplateProcessor@66a5.applyTemplate\$1")
            }

            7 -> {
                TraceLogger.begin("TitleSensitivityChecker\$SensitiveTitleCheck@eb5b.check\$1")
                // A null result is allowed and is stored on the task as null.
                val result = caller as CheckTitleSensitivityResult?
                ToolsLog.debug("TitleSensitivity finish request in time")
                // The result is set before finish(), so code reacting to the finish sees it.
                // onCheckFinished then runs before the dialog is shown on the
                // PublishPanelController from third.
                val task = this.first as TitleCheckTask
                task.result = result
                task.finish()
                val checker = this.second as SensitiveTitleChecker
                checker.onCheckFinished.invoke()
                checker.showSensitiveDialog(third as PublishPanelController)
                TraceLogger.end("TitleSensitivityChecker\$SensitiveTitleCheck@eb5b.check\$1")
            }
        }
    }
}
