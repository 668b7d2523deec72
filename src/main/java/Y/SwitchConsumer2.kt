/*
 * Routes each value given to accept to one of twenty-nine result handlers, chosen by the integer
 * tag fixed at construction, and passes the consumer itself along so the handler can reach target.
 * Each handler casts target to the receiver type it expects and obj to the payload it expects,
 * then updates that receiver or only writes a log line. Receivers include view models, views, a
 * view holder and plain function objects. Every handler wraps its work in TraceLogger.begin and
 * end calls that share one label. The tag decides the required target type, so a target of the
 * wrong type fails the cast on the first accept.
 */
package Y

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import app.ui.AddressListView
import app.ui.BubbleAvatarController
import app.ui.CameraLayoutGoNextComponent
import app.ui.CollectionUtils
import common.CollectionViewHolder
import common.Consumer2
import app.ui.CountDownFloatView
import common.ErrorCode
import common.ErrorReporter
import common.ListParams
import common.Logger
import app.ui.PdpStateHolder
import app.ui.PdpTrackerHelper
import common.ProgressRingView
import common.ProgressUpdateListener
import common.ReviewImageItem
import common.StringBuilderUtils
import common.SubscriptionHandle
import app.ui.TextViewUtils
import app.ui.TraceLogger
import com.bytedance.android.live.liveinteract.multilive.model.MultiGuestReportDataReq
import com.bytedance.android.livesdk.game.chatroom.ui.GamePreparationFragment
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.compliance.api.phl.model.PrivacyHighlightsForTeens
import com.ss.android.ugc.aweme.compliance.api.phl.vm.PhlViewModel
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductDetailReview
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopReviewEntry
import com.ss.android.ugc.aweme.ecommerce.base.review.gallery.GalleryViewerViewModel
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ListReviewData
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.DistrictData
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerViewModel
import com.ss.android.ugc.aweme.friendstab.guidecard.component.FriendsGuideCardRootAssem
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AwS16S0001000_5
import kotlin.jvm.internal.AwS364S0200000_5
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS580S0100000_18

/**
 * Consumer that routes each emitted value to the handler selected by [tag],
 * acting on [target].
 */
class SwitchConsumer2(
    var target: Any?,
    val tag: Int,
) : Consumer2<Any?> {

    /**
     * Tag 0: writes a fixed success line and reads neither consumer.target nor obj, so any target,
     * null included, works here.
     */
    fun onEndCountDownSuccess(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.endCountDownForAll$1")
        Logger.info("CountDownForAllV2AnchorViewModel", "endCountDownForAll successfully")
        TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.endCountDownForAll$1")
    }

    /**
     * Tag 1: the failure counterpart of tag 0; the error in obj is not logged.
     */
    fun onEndCountDownFailure(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.endCountDownForAll$2")
        Logger.info("CountDownForAllV2AnchorViewModel", "endCountDownForAll failure")
        TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.endCountDownForAll$2")
    }

    /**
     * Tag 2: logs a fixed success line only; target and obj are unused.
     */
    fun onGetUserPlaySettingsSuccess(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.requestGetUserPlaySettings$1")
        Logger.info("CountDownForAllV2AnchorViewModel", "getUserPlaySettings successfully")
        TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.requestGetUserPlaySettings$1")
    }

    /**
     * Tag 3: logs a fixed failure line only; the error passed in obj is ignored.
     */
    fun onGetUserPlaySettingsFailure(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.requestGetUserPlaySettings$2")
        Logger.info("CountDownForAllV2AnchorViewModel", "getUserPlaySettings failure")
        TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.requestGetUserPlaySettings$2")
    }

    /**
     * Tag 4: obj is a nullable Drawable, and nothing changes when it is null. Otherwise target
     * must be a CountDownFloatView, whose content view gets the R.string.oj3 text with the
     * drawable attached.
     */
    fun onCountDownIconLoaded(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("LiveGameCountDownView@8c15.observable$2")
        (obj as Drawable?)?.let { drawable ->
            val contentView = (consumer.target as CountDownFloatView).countDownContentView
            // The string is resolved with the content view's own context, so it uses that view's
            // resources.
            TextViewUtils.setTextWithDrawable(
                contentView, contentView.context.getString(R.string.oj3), drawable
            )
        }
        TraceLogger.end("LiveGameCountDownView@8c15.observable$2")
    }

    /**
     * Tag 5: obj must be a non-null PrivacyHighlightsForTeens, because a null fails the non-null
     * cast. Target must be a PhlViewModel.
     */
    fun onPrivacyHighlightsLoaded(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("PhlViewModel@6c0e.getPrivacyHighlightsVideos$1")
        (obj as PrivacyHighlightsForTeens).let { forTeens ->
            (consumer.target as PhlViewModel).run {
                // The loading flag is cleared first. Then every page field is overwritten with the
                // payload's value.
                isLoading.value = false
                pageTitle.value = forTeens.pageTitle
                pageDesc.value = forTeens.pageDesc
                videos.value = forTeens.videoList
                pageButton.value = forTeens.pageButton
                approveInfo.value = forTeens.approveInfo
            }
        }
        TraceLogger.end("PhlViewModel@6c0e.getPrivacyHighlightsVideos$1")
    }

    /**
     * Tag 6: only the loading flag is cleared. The title, description, videos, button and approval
     * info keep whatever they held before, and obj is ignored.
     */
    fun onPrivacyHighlightsFailed(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("PhlViewModel@6c0e.getPrivacyHighlightsVideos$2")
        (consumer.target as PhlViewModel).run {
            isLoading.value = false
        }
        TraceLogger.end("PhlViewModel@6c0e.getPrivacyHighlightsVideos$2")
    }

    /**
     * Tag 7: target must be an AddressListView. Its page status is set to 3, then the error is
     * reported under ERR80.
     */
    fun onAddressListError(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("IAddressListViewModel@9425.getAddressList$2")
        // The cast is nullable, so a null error still reaches both the status change and the
        // report.
        val error = obj as Throwable?
        (consumer.target as AddressListView).setPageStatus(3)
        ErrorReporter.report(ErrorCode.ERR80, error, null)
        TraceLogger.end("IAddressListViewModel@9425.getAddressList$2")
    }

    /**
     * Tag 8: target is a CollectionViewHolder. The bitmap, possibly null, is set on the
     * AppCompatImageView with id du3 inside its itemView.
     */
    fun onCollectionCoverLoaded(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("CollectionListChooseAssem\$CollectionVH@6c1b.onBindItemView\$7\$1\$1")
        val bitmap = obj as Bitmap?
        with(consumer.target as CollectionViewHolder) {
            // The image view is looked up on every call and not stored. A null obj is passed
            // straight to setImageBitmap.
            itemView.findViewById<AppCompatImageView>(R.id.du3).setImageBitmap(bitmap)
        }
        TraceLogger.end("CollectionListChooseAssem\$CollectionVH@6c1b.onBindItemView\$7\$1\$1")
    }

    /**
     * Tag 9: target must be a BubbleAvatarController. The nullable bitmap goes to the view
     * returned by avatarImageView.
     */
    fun onBubbleAvatarLoaded(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("FloatingBubbleViewManager@855e.setAvatarView$2")
        val bitmap = obj as Bitmap?
        with(consumer.target as BubbleAvatarController) {
            avatarImageView().setImageBitmap(bitmap)
        }
        TraceLogger.end("FloatingBubbleViewManager@855e.setAvatarView$2")
    }

    /**
     * Tag 10: obj is a nullable Float. It is wrapped with the fixed value 441 and handed to
     * applyProgress on the CameraLayoutGoNextComponent target.
     */
    fun onCameraProgress(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("CameraLayoutGoNextComponent@83b8.onCreate$9")
        val progress = obj as Float?
        with(consumer.target as CameraLayoutGoNextComponent) {
            applyProgress(AwS567S0100000_5(progress, 441))
        }
        TraceLogger.end("CameraLayoutGoNextComponent@83b8.onCreate$9")
    }

    /**
     * Tag 11: obj is a nullable ListReviewData. When present, a ProductDetailReview and a
     * ShopReviewEntry are built from it and stored on the PdpTrackerHelper target.
     */
    fun onSeaPdpReviewLoaded(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("SeaPdpReviewMgr@affa.fetchReviewData$1$1")
        (obj as ListReviewData?)?.let {
                it1 ->
            (consumer.target as PdpTrackerHelper).apply {
                // Slots with no source field get null. A null hasMore becomes false, so the built
                // review always holds a definite flag.
                productReview = ProductDetailReview(
                    it1.rating,
                    it1.reviewCount,
                    it1.reviewItems,
                    null,
                    it1.reviewFilter,
                    it1.reviewCountStr,
                    it1.reviewCountStrV2,
                    it1.reviewAspectPercentageCard,
                    it1.reviewABTest,
                    it1.hasMore ?: false,
                    it1.platformLinkInfo,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                // The sources are mixed here. Count, count string and schema come from the nested
                // shopReviewEntry and become null when it is absent, while the filter is the
                // top-level reviewFilter.
                shopReviewEntry = ShopReviewEntry(
                    it1.shopReviewEntry?.reviewCount,
                    it1.shopReviewEntry?.reviewCountStr,
                    it1.reviewFilter,
                    it1.shopReviewEntry?.shopSchema,
                    null
                )
                // The status is set to "success" only when a payload was present.
                status = "success"
            }
        }
        (consumer.target as PdpTrackerHelper).run {
            // This call runs outside the let, so setState happens for a null obj too, with the
            // review fields left at their earlier values. The helper itself and the fixed value
            // 415 are passed in.
            store.setState(AwS580S0100000_18(this, 415))
        }
        TraceLogger.end("SeaPdpReviewMgr@affa.fetchReviewData$1$1")
    }

    /**
     * Tag 12: obj must be a non-null Response. Its body is cast to a nullable DistrictData.
     */
    fun onDistrictsResponse(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("DistrictPickerViewModel@d831.getDistricts\$dispose\$1")
        val response = obj as Response<*>
        // Both an OK code and a non-null body are required. An OK code with a null body takes the
        // same branch as a failed code.
        val data = response.data as DistrictData?
        if (response.isCodeOK && data != null) {
            (consumer.target as DistrictPickerViewModel).run {
                // A null hasNextLevel counts as having no further level.
                hasNextLevelFlag = data.hasNextLevel ?: false
                // The flag is written before setState, so it already holds the new value when
                // setState is called with the view model and the data.
                setState(AwS364S0200000_5(this, data, 144))
            }
        } else {
            (consumer.target as DistrictPickerViewModel).setState(AwS16S0001000_5(3, 23))
        }
        TraceLogger.end("DistrictPickerViewModel@d831.getDistricts\$dispose\$1")
    }

    /**
     * Tag 13: ignores the error in obj. It applies the same failure state as the non-OK branch of
     * tag 12, built from the same two constants.
     */
    fun onDistrictsError(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("DistrictPickerViewModel@d831.getDistricts\$dispose\$2")
        (consumer.target as DistrictPickerViewModel).setState(AwS16S0001000_5(3, 23))
        TraceLogger.end("DistrictPickerViewModel@d831.getDistricts\$dispose\$2")
    }

    /**
     * Tag 14: the log text names the request held in target, not obj. Target must therefore be a
     * MultiGuestReportDataReq.
     */
    fun onReportSuccess(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("RealDisplayObserver@4de1.reportWithNewApi$1")
        Logger.log(
            "DisplayObserver",
            StringBuilderUtils.build(
                StringBuilderUtils.acquire()
                    .append("report success ")
                    .append(consumer.target as MultiGuestReportDataReq)
            )
        )
        TraceLogger.end("RealDisplayObserver@4de1.reportWithNewApi$1")
    }

    /**
     * Tag 15: same text building as tag 14, but with a failure prefix, logged through
     * Logger.error. obj is not included.
     */
    fun onReportFailure(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("RealDisplayObserver@4de1.reportWithNewApi$2")
        Logger.error(
            "DisplayObserver",
            StringBuilderUtils.build(
                StringBuilderUtils.acquire()
                    .append("report failed ")
                    .append(consumer.target as MultiGuestReportDataReq)
            )
        )
        TraceLogger.end("RealDisplayObserver@4de1.reportWithNewApi$2")
    }

    /**
     * Tag 16: obj must be a non-null Throwable. Target is a no-argument function that is invoked
     * before the error message is logged, and the message itself may be null.
     */
    fun onSetItemsError(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("MultiGuestMultiTypeAdapter@bee1.setItemsWithCallback$2$2")
        (obj as Throwable).let { e ->
            (consumer.target as Function0<*>).invoke()
            Logger.log("MultiGuestMultiTypeAdapter", e.message)
        }
        TraceLogger.end("MultiGuestMultiTypeAdapter@bee1.setItemsWithCallback$2$2")
    }

    /**
     * Tag 17: obj is a Pair of the page items and its ListParams. Target must be a
     * GalleryViewerViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    fun onLoadMoreReviewImageFirst(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("GalleryViewerViewModel@cd31.loadMoreReviewImage$1")
        (obj as Pair<*, *>).let {
                it1 ->
            (consumer.target as GalleryViewerViewModel).let { receiver ->
                receiver.hasMoreLiveData.postValue((it1.second as ListParams?)?.toggle?.flag)
                receiver.nextOffset = (it1.second as ListParams?)?.offset
                val nowList = receiver.reviewImages.value
                // isLoadingMore is reset only when the page has items. An empty or null page
                // leaves it unchanged.
                if (CollectionUtils.isNotEmpty(it1.first as Collection<*>?)) {
                    receiver.isLoadingMore = false
                    if (nowList != null) {
                        // The new items are appended to the existing list in place, and that same
                        // instance is posted, so earlier pages are kept. A new
                        // CopyOnWriteArrayList is created only when no list exists yet.
                        nowList.addAll(it1.first as Collection<ReviewImageItem>)
                        receiver.reviewImages.postValue(nowList)
                    } else {
                        receiver.reviewImages.postValue(CopyOnWriteArrayList(it1.first as Collection<ReviewImageItem>))
                    }
                }
            }
        }
        TraceLogger.end("GalleryViewerViewModel@cd31.loadMoreReviewImage$1")
    }

    /**
     * Tag 18: its body is identical to tag 17 and differs only in its trace label.
     */
    @Suppress("UNCHECKED_CAST")
    fun onLoadMoreReviewImageSecond(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("GalleryViewerViewModel@cd31.loadMoreReviewImage$2")
        (obj as Pair<*, *>).let {
                it1 ->
            (consumer.target as GalleryViewerViewModel).let { receiver ->
                receiver.hasMoreLiveData.postValue((it1.second as ListParams?)?.toggle?.flag)
                receiver.nextOffset = (it1.second as ListParams?)?.offset
                val nowList = receiver.reviewImages.value
                if (CollectionUtils.isNotEmpty(it1.first as Collection<*>?)) {
                    receiver.isLoadingMore = false
                    if (nowList != null) {
                        nowList.addAll(it1.first as Collection<ReviewImageItem>)
                        receiver.reviewImages.postValue(nowList)
                    } else {
                        receiver.reviewImages.postValue(CopyOnWriteArrayList(it1.first as Collection<ReviewImageItem>))
                    }
                }
            }
        }
        TraceLogger.end("GalleryViewerViewModel@cd31.loadMoreReviewImage$2")
    }

    /**
     * Tag 19: stores the subscription handle from obj, possibly null, in disposable, overwriting
     * the previous reference.
     */
    fun onRefreshFirstSubscribed(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("GalleryViewerViewModel@cd31.refreshReviewImage$1")
        (consumer.target as GalleryViewerViewModel).apply {
            disposable = obj as SubscriptionHandle?
        }
        TraceLogger.end("GalleryViewerViewModel@cd31.refreshReviewImage$1")
    }

    /**
     * Tag 20: takes the same Pair of items and params as tag 17, but its list handling differs.
     */
    @Suppress("UNCHECKED_CAST")
    fun onRefreshFirstLoaded(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("GalleryViewerViewModel@cd31.refreshReviewImage$2")
        (obj as Pair<*, *>).let {
                it1 ->
            (consumer.target as GalleryViewerViewModel).let { receiver ->
                receiver.hasMoreLiveData.postValue((it1.second as ListParams?)?.toggle?.flag)
                receiver.nextOffset = (it1.second as ListParams?)?.offset
                // Unlike the load-more handlers, isLoadingMore is cleared for every page, empty or
                // not.
                receiver.isLoadingMore = false
                val nowList = receiver.reviewImages.value
                // An existing list gets the items appended in place with no postValue call. A list
                // is posted only when none exists yet, and that new list may be empty.
                if (nowList != null) {
                    nowList.addAll(it1.first as Collection<ReviewImageItem>)
                } else {
                    receiver.reviewImages.postValue(CopyOnWriteArrayList(it1.first as Collection<ReviewImageItem>))
                }
            }
        }
        TraceLogger.end("GalleryViewerViewModel@cd31.refreshReviewImage$2")
    }

    /**
     * Tag 21: the same as tag 19, storing the handle from obj in disposable.
     */
    fun onRefreshSecondSubscribed(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("GalleryViewerViewModel@cd31.refreshReviewImage$3")
        (consumer.target as GalleryViewerViewModel).apply {
            disposable = obj as SubscriptionHandle?
        }
        TraceLogger.end("GalleryViewerViewModel@cd31.refreshReviewImage$3")
    }

    /**
     * Tag 22: its body is identical to tag 20 and differs only in its trace label.
     */
    @Suppress("UNCHECKED_CAST")
    fun onRefreshSecondLoaded(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("GalleryViewerViewModel@cd31.refreshReviewImage$4")
        (obj as Pair<*, *>).let {
                it1 ->
            (consumer.target as GalleryViewerViewModel).let { receiver ->
                receiver.hasMoreLiveData.postValue((it1.second as ListParams?)?.toggle?.flag)
                receiver.nextOffset = (it1.second as ListParams?)?.offset
                receiver.isLoadingMore = false
                val nowList = receiver.reviewImages.value
                if (nowList != null) {
                    nowList.addAll(it1.first as Collection<ReviewImageItem>)
                } else {
                    receiver.reviewImages.postValue(CopyOnWriteArrayList(it1.first as Collection<ReviewImageItem>))
                }
            }
        }
        TraceLogger.end("GalleryViewerViewModel@cd31.refreshReviewImage$4")
    }

    /**
     * Tag 23: obj must be a non-null Throwable. Target is a function taking a String, and it
     * receives the throwable's toString: the class name, followed by ": " and the message when
     * there is one.
     */
    @Suppress("UNCHECKED_CAST")
    fun onCircleImageError(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("ImageUtilsForScreenShot@c8a.loadCircleImage$2")
        (obj as Throwable).let {
            (consumer.target as Function1<String, *>).invoke(it.toString())
        }
        TraceLogger.end("ImageUtilsForScreenShot@c8a.loadCircleImage$2")
    }

    /**
     * Tag 24: obj must be a non-null Float target progress. The ProgressRingView target animates
     * from its current progressValue to that target.
     */
    fun onAvatarProgress(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("SocPubAvatarFrameLayout@82d8.observeProgressIfNeed$1")
        (obj as Float).let {
                it1 ->
            with(consumer.target as ProgressRingView) {
                // The floats are compared exactly. A repeat of the current value starts nothing
                // and leaves any running animation alone.
                if (it1 != progressValue) {
                    // The old animator is cancelled if it is running and then stripped of all
                    // listeners, so none of its callbacks fire after the replacement starts.
                    progressAnimator?.apply {
                        if (isRunning) {
                            cancel()
                        }
                        removeAllListeners()
                        removeAllUpdateListeners()
                    }
                    progressAnimator = ValueAnimator
                        .ofFloat(progressValue, it1)
                        .apply {
                            // The update listener gets the view and the final target value.
                            addUpdateListener(ProgressUpdateListener(this@with, it1))
                            // The duration is 2000 ms per whole unit of change, truncated to a
                            // long. Going from 0.2 to 0.7 gives 0.5 × 2000 = 1000 ms, and a change
                            // of 0.0004 gives 0.8, which truncates to 0 ms.
                            duration = (Math.abs(it1 - progressValue) * 2000f).toLong()
                            interpolator = LinearInterpolator()
                            start()
                        }
                }
            }
        }
        TraceLogger.end("SocPubAvatarFrameLayout@82d8.observeProgressIfNeed$1")
    }

    /**
     * Tag 25: the nullable bitmap is set directly on the TuxIconView target.
     */
    fun onDualAvatarLoaded(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("SummaryPageUnlockViewPresenter@4a7.bindDualAvatar$1$1")
        (consumer.target as TuxIconView).setImageBitmap(obj as Bitmap?)
        TraceLogger.end("SummaryPageUnlockViewPresenter@4a7.bindDualAvatar$1$1")
    }

    /**
     * Tag 26: a null Drawable changes nothing. Otherwise the fragment's subtitleText gets the
     * R.string.ojk text with the drawable attached, using the text view's own context.
     */
    fun onGameTextIconLoaded(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("GamePreparationFragment@98ca.initViews\$textObservable\$2")
        (obj as Drawable?)?.let { drawable ->
            with((consumer.target as GamePreparationFragment).subtitleText) {
                TextViewUtils.setTextWithDrawable(
                    this, context.getString(R.string.ojk), drawable
                )
            }
        }
        TraceLogger.end("GamePreparationFragment@98ca.initViews\$textObservable\$2")
    }

    /**
     * Tag 27: when the FriendsGuideCardRootAssem has no avatarImage, nothing is set. Otherwise it
     * gets the bitmap, possibly null.
     */
    fun onGuideCardAvatarLoaded(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("FriendsGuideCardRootAssem@6ac3.adjustAvatar$2")
        val bitmap = obj as Bitmap?
        (consumer.target as FriendsGuideCardRootAssem).avatarImage?.apply {
            setImageBitmap(bitmap)
        }
        TraceLogger.end("FriendsGuideCardRootAssem@6ac3.adjustAvatar$2")
    }

    /**
     * Tag 28: builds the same review and shop entry as tag 11, but stores them on a PdpStateHolder
     * target.
     */
    fun onPdpReviewLoaded(
        consumer: SwitchConsumer2,
        obj: Any?,
    ) {
        TraceLogger.begin("PdpReviewMgr@14d0.fetchReviewData$1$1")
        (obj as ListReviewData?)?.let {
                it1 ->
            (consumer.target as PdpStateHolder).apply {
                productReview = ProductDetailReview(
                    it1.rating,
                    it1.reviewCount,
                    it1.reviewItems,
                    null,
                    it1.reviewFilter,
                    it1.reviewCountStr,
                    it1.reviewCountStrV2,
                    it1.reviewAspectPercentageCard,
                    it1.reviewABTest,
                    it1.hasMore ?: false,
                    it1.platformLinkInfo,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                shopReviewEntry = ShopReviewEntry(
                    it1.shopReviewEntry?.reviewCount,
                    it1.shopReviewEntry?.reviewCountStr,
                    it1.reviewFilter,
                    it1.shopReviewEntry?.shopSchema,
                    null
                )
                status = "success"
            }
        }
        (consumer.target as PdpStateHolder).run {
            // loaded becomes true even when obj was null and no review was built. It is set before
            // setState, which receives the holder and the fixed value 1060.
            loaded = true
            store.setState(AwS580S0100000_18(this, 1060))
        }
        TraceLogger.end("PdpReviewMgr@14d0.fetchReviewData$1$1")
    }

    /**
     * Dispatches on tag from 0 through 28 and always passes this as the consumer. Any other tag
     * matches no branch, so the value is dropped without effect.
     */
    override fun accept(obj: Any?) {
        when (tag) {
            0 -> onEndCountDownSuccess(
                this,
                obj
            )

            1 -> onEndCountDownFailure(
                this,
                obj
            )

            2 -> onGetUserPlaySettingsSuccess(
                this,
                obj
            )

            3 -> onGetUserPlaySettingsFailure(
                this,
                obj
            )

            4 -> onCountDownIconLoaded(
                this,
                obj
            )

            5 -> onPrivacyHighlightsLoaded(
                this,
                obj
            )

            6 -> onPrivacyHighlightsFailed(
                this,
                obj
            )

            7 -> onAddressListError(
                this,
                obj
            )

            8 -> onCollectionCoverLoaded(
                this,
                obj
            )

            9 -> onBubbleAvatarLoaded(
                this,
                obj
            )

            10 -> onCameraProgress(
                this,
                obj
            )

            11 -> onSeaPdpReviewLoaded(
                this,
                obj
            )

            12 -> onDistrictsResponse(
                this,
                obj
            )

            13 -> onDistrictsError(
                this,
                obj
            )

            14 -> onReportSuccess(
                this,
                obj
            )

            15 -> onReportFailure(
                this,
                obj
            )

            16 -> onSetItemsError(
                this,
                obj
            )

            17 -> onLoadMoreReviewImageFirst(
                this,
                obj
            )

            18 -> onLoadMoreReviewImageSecond(
                this,
                obj
            )

            19 -> onRefreshFirstSubscribed(
                this,
                obj
            )

            20 -> onRefreshFirstLoaded(
                this,
                obj
            )

            21 -> onRefreshSecondSubscribed(
                this,
                obj
            )

            22 -> onRefreshSecondLoaded(
                this,
                obj
            )

            23 -> onCircleImageError(
                this,
                obj
            )

            24 -> onAvatarProgress(
                this,
                obj
            )

            25 -> onDualAvatarLoaded(
                this,
                obj
            )

            26 -> onGameTextIconLoaded(
                this,
                obj
            )

            27 -> onGuideCardAvatarLoaded(
                this,
                obj
            )

            28 -> onPdpReviewLoaded(
                this,
                obj
            )
        }
    }
}
