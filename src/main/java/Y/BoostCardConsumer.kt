/*
 * Delivers the result of an asynchronous call (a response object or a Throwable) to the object
 * kept in target. Each static method serves one call site and casts target to the type that site
 * stores, such as a fragment, view model, latch, coroutine continuation, view or function. Every
 * method wraps its body in a TraceLogger.begin/end pair with the same label, so a bad cast or a
 * null dereference inside skips the end call. The methods share no state apart from target, which
 * every method reads. Target must be set before any accept call, and the caller must pick the
 * method that matches its type, or a ClassCastException follows.
 */
package Y

import X.Consumer2
import X.DefaultDisplayInfoChannel
import X.ExtraBaseResponse
import X.FourArgCallback
import X.GuestInvitePanelInfo
import X.HandlerPoster
import X.ImageLoader2
import X.LinkMicALogger
import X.Logger20
import X.MainThreadHandler
import X.PageMonitorInfo
import X.PlayImageListCopier
import X.ResponseChecker
import X.TimedCompetitionScoreBarManager
import X.TraceLogger
import X.UserFeedbackCallback
import android.view.View
import com.bytedance.android.live.broadcast.model.LivePermissionApplyResponse
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.cover.PlaybookEditorCoverDialogV2
import com.bytedance.android.live.liveinteract.multilive.model.GetLiveEventUserResponse
import com.bytedance.android.live.liveinteract.multilive.model.HostDisplayResponse
import com.bytedance.android.live.liveinteract.multilive.model.MaterialsGetImagesResponse
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardUpdateResponse
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookImageAIGenResponse
import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarGetResp
import com.bytedance.android.live.liveinteract.multilive.social.model.GetLinkMicInfoResp
import com.bytedance.android.live.liveinteract.multilive.social.model.GuestInvitePanelResp
import com.bytedance.android.live.liveinteract.multilive.social.model.GuestInviteResp
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.broadcast.PermissionApplyInfoChannel
import com.bytedance.android.livesdk.broadcast.preview.LiveBroadcastPreviewFragment
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.live.liveshare.LiveShareStickerViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import webcast.data.multi_guest_play.PlayImage

/**
 * Each instance carries one target. The companion methods take the instance as their first
 * argument and read target from it, so one consumer class can serve many unrelated call sites.
 */
class BoostCardConsumer : Consumer2 {
    // Object captured by the callback this consumer stands for.
    @JvmField
    var target: Any? = null

    companion object {

        @JvmStatic
        fun acceptPermissionApplyInfo(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("LiveBroadcastPreviewFragment@146.queryPermissionApplyInfo\$2")
            // The nullable cast accepts a null value, but a value that is not a BaseResponse
            // throws.
            val response = value as BaseResponse?
            if (response != null) {
                val data = response.data as LivePermissionApplyResponse?
                val permissionInfo = data?.data?.permissionInfo
                if (permissionInfo != null) {
                    // The !! throws a NullPointerException when the fragment has no dataChannel,
                    // and TraceLogger.end is then never reached.
                    val channel = (consumer.target as LiveBroadcastPreviewFragment).dataChannel
                    // The class object PermissionApplyInfoChannel is the key, so observers of that
                    // channel receive permissionInfo.
                    channel!!.putValue(PermissionApplyInfoChannel::class.java, permissionInfo)
                }
            }
            TraceLogger.end("LiveBroadcastPreviewFragment@146.queryPermissionApplyInfo\$2")
        }

        @JvmStatic
        fun acceptEndCompetition(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("TimedCompetitionScoreBarManager@2fad.doEndCompetition\$1")
            (consumer.target as TimedCompetitionScoreBarManager).hideAndReset()
            TraceLogger.end("TimedCompetitionScoreBarManager@2fad.doEndCompetition\$1")
        }

        @JvmStatic
        fun acceptCreatedGroupIdError(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("MultiLiveUtil@5147.reportCreatedGroupId\$2")
            // The cast is non-null, so a null value throws here before anything is logged. A
            // Throwable with no message is logged as "reportCreatedGroupId:null".
            val throwable = value as Throwable
            LinkMicALogger.e("MultiLiveUtil", "reportCreatedGroupId:${throwable.message}", null, null)
            // Target may be null, and then only the log line happens.
            val callback = consumer.target as Function0<Unit>?
            callback?.invoke()
            TraceLogger.end("MultiLiveUtil@5147.reportCreatedGroupId\$2")
        }

        @JvmStatic
        fun acceptMultiImages(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("MultiImageLoader@b38b.loadMultiImages\$3")
            (consumer.target as Function1<Any?, Unit>).invoke(value)
            TraceLogger.end("MultiImageLoader@b38b.loadMultiImages\$3")
        }

        @JvmStatic
        fun acceptRoomStateDispose(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("LiveShareStickerViewModel@53d1.checkRoomState\$dispose\$2")
            (consumer.target as LiveShareStickerViewModel).loadingState.value = false
            TraceLogger.end("LiveShareStickerViewModel@53d1.checkRoomState\$dispose\$2")
        }

        @JvmStatic
        fun acceptNextPageStay(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("RootPageImpl@f0fe.monitorNextPageStayMs\$1")
            val info = value as PageMonitorInfo
            val pageRef = consumer.target as Ref.ObjectRef<WeakReference<*>?>
            if (pageRef.element == null) {
                // A WeakReference does not keep the page reachable, so readers of element must
                // allow get() to return null.
                pageRef.element = WeakReference(info.page)
            }
            TraceLogger.end("RootPageImpl@f0fe.monitorNextPageStayMs\$1")
        }

        @JvmStatic
        fun acceptGuestInvitePanel(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("GuestInviteViewModel@bc2f.fetchGuestInvitePanelData\$1")
            val response = value as ExtraBaseResponse
            if (ResponseChecker.isSuccess(response)) {
                val callback = consumer.target as Function1<GuestInvitePanelInfo, Unit>
                val data = response.data as GuestInvitePanelResp.ResponseData?
                callback.invoke(GuestInvitePanelInfo(data?.guestInviteFriends, data?.anchorRegion))
            }
            TraceLogger.end("GuestInviteViewModel@bc2f.fetchGuestInvitePanelData\$1")
        }

        @JvmStatic
        fun acceptGuestInvite(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("GuestInviteViewModel@bc2f.guestInvite\$1")
            val response = value as ExtraBaseResponse
            if (ResponseChecker.isSuccess(response)) {
                val data = response.data as GuestInviteResp.ResponseData?
                Logger20.i("GuestInviteViewModel", "guestInvite, rsp = user inRoom = ${data?.inRoom}")
                val callback = consumer.target as Function1<Boolean, Unit>
                callback.invoke((response.data as GuestInviteResp.ResponseData?)?.inRoom ?: false)
            }
            TraceLogger.end("GuestInviteViewModel@bc2f.guestInvite\$1")
        }

        @JvmStatic
        fun acceptLottieLoadError(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("LocalLottieBitmapAsset@7489.tryLoad\$5")
            val throwable = value as Throwable
            Logger20.e("LocalLottieBitmapAsset", "load failed:", throwable)
            (consumer.target as Function2<Boolean, Throwable?, Unit>).invoke(false, throwable)
            TraceLogger.end("LocalLottieBitmapAsset@7489.tryLoad\$5")
        }

        @JvmStatic
        fun acceptAwaitSuccess(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("MultiTopLiveDataManagerKt@18a8.await\$2\$disposable\$1")
            val continuation = consumer.target as CancellableContinuation<Any?>
            continuation.resumeWith(Result.success(value))
            TraceLogger.end("MultiTopLiveDataManagerKt@18a8.await\$2\$disposable\$1")
        }

        @JvmStatic
        fun acceptAwaitError(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("MultiTopLiveDataManagerKt@18a8.await\$2\$disposable\$2")
            val throwable = value as Throwable
            val continuation = consumer.target as CancellableContinuation<Any?>
            continuation.resumeWith(Result.failure(throwable))
            TraceLogger.end("MultiTopLiveDataManagerKt@18a8.await\$2\$disposable\$2")
        }

        @JvmStatic
        fun acceptPortalLatchA(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("PortalLeaf@b89.notifyPortal\$4\$1\$2")
            (consumer.target as CountDownLatch).countDown()
            TraceLogger.end("PortalLeaf@b89.notifyPortal\$4\$1\$2")
        }

        @JvmStatic
        fun acceptPortalLatchB(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("PortalLeaf@b89.notifyPortal\$4\$2\$2")
            (consumer.target as CountDownLatch).countDown()
            TraceLogger.end("PortalLeaf@b89.notifyPortal\$4\$2\$2")
        }

        @JvmStatic
        fun acceptHostTagInfo(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("MultiLiveUtil@5147.fetchHostTagInfo\$2")
            // The value must be a non-null BaseResponse; only its data may be null.
            val data = (value as BaseResponse).data as HostDisplayResponse.ResponseData?
            val displayInfo = data?.displayInfo
            if (displayInfo != null) {
                DataChannelGlobal.instance.putGlobal(
                    DefaultDisplayInfoChannel::class.java,
                    displayInfo
                )
            }
            val callback = consumer.target as Function0<Unit>?
            callback?.invoke()
            TraceLogger.end("MultiLiveUtil@5147.fetchHostTagInfo\$2")
        }

        @JvmStatic
        fun acceptGroupChatEntrance(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("MultiLiveUtil@5147.getGroupChatLiveEntrance\$1")
            val response = value as BaseResponse?
            val data = response?.data
            if (data != null) {
                val callback = consumer.target as Function1<Any?, Unit>?
                callback?.invoke(data)
            }
            TraceLogger.end("MultiLiveUtil@5147.getGroupChatLiveEntrance\$1")
        }

        @JvmStatic
        fun acceptGroupChatEntranceError(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("MultiLiveUtil@5147.getGroupChatLiveEntrance\$2")
            val throwable = value as Throwable
            val callback = consumer.target as Function0<Unit>?
            LinkMicALogger.e("MultiLiveUtil", "getGroupChatGuestDetails:${throwable.message}", null, null)
            callback?.invoke()
            TraceLogger.end("MultiLiveUtil@5147.getGroupChatLiveEntrance\$2")
        }

        @JvmStatic
        fun acceptLinkMicInfo(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("MultiLiveUtil@5147.getLinkMicInfo\$2")
            val data = (value as BaseResponse).data as GetLinkMicInfoResp.ResponseData
            val guestCount = data.guestCnt.toInt()
            val multiLayoutKey = data.multiLayoutKey
            val callback = consumer.target as Function2<Int, String?, Unit>?
            callback?.invoke(guestCount, multiLayoutKey)
            TraceLogger.end("MultiLiveUtil@5147.getLinkMicInfo\$2")
        }

        @JvmStatic
        fun acceptLinkMicInfoError(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("MultiLiveUtil@5147.getLinkMicInfo\$3")
            val throwable = value as Throwable
            val callback = consumer.target as Function0<Unit>?
            callback?.invoke()
            Logger20.e("getLinkMicInfo", "request getLinkMicInfo, failed", throwable)
            TraceLogger.end("MultiLiveUtil@5147.getLinkMicInfo\$3")
        }

        @JvmStatic
        fun acceptLiveEventUser(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("MultiLiveUtil@5147.getLiveEventUser\$2")
            val response = value as BaseResponse
            val invitedUsers = (response.data as GetLiveEventUserResponse.ResponseData).invitedUsers
            val invitedUserIds = invitedUsers.map { it.user?.id ?: 0L }
            val registeredUsers = (response.data as GetLiveEventUserResponse.ResponseData).registeredUsers
            val callback = consumer.target as Function1<Any?, Unit>?
            callback?.invoke(invitedUserIds to registeredUsers)
            TraceLogger.end("MultiLiveUtil@5147.getLiveEventUser\$2")
        }

        @JvmStatic
        fun acceptCreatedGroupId(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("MultiLiveUtil@5147.reportCreatedGroupId\$1")
            val response = value as BaseResponse?
            val data = response?.data
            if (data != null) {
                val callback = consumer.target as Function1<Any?, Unit>?
                callback?.invoke(data)
            }
            TraceLogger.end("MultiLiveUtil@5147.reportCreatedGroupId\$1")
        }

        @JvmStatic
        fun acceptLottieLoadError2(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("LocalLottieBitmapAsset@1a0d.tryLoad\$7")
            val throwable = value as Throwable
            Logger20.e("LocalLottieBitmapAsset", "load failed:", throwable)
            (consumer.target as Function2<Boolean, Throwable?, Unit>).invoke(false, throwable)
            TraceLogger.end("LocalLottieBitmapAsset@1a0d.tryLoad\$7")
        }

        @JvmStatic
        fun acceptAvatar(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("MultiGuestAvatarIntroFragment@b119.onViewCreated\$4\$1")
            val response = value as BaseResponse
            val builder = ImageLoader2.newBuilder()
            val avatar = (response.data as AvatarGetResp.ResponseData).avatar
            builder.withModel(avatar?.image)
                .into((consumer.target as View).findViewById<View>(R.id.ba7))
            TraceLogger.end("MultiGuestAvatarIntroFragment@b119.onViewCreated\$4\$1")
        }

        @JvmStatic
        fun acceptEndCompetition2(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("TimedCompetitionScoreBarManager@2fad.doEndCompetition\$2")
            (consumer.target as TimedCompetitionScoreBarManager).hideAndReset()
            TraceLogger.end("TimedCompetitionScoreBarManager@2fad.doEndCompetition\$2")
        }

        @JvmStatic
        fun acceptNoticeboard(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("NoticeboardUtils@1df6.updateBoard\$2")
            val data = (value as BaseResponse).data as NoticeboardUpdateResponse.ResponseData?
            val noticeboardContent = data?.noticeboardContent
            (consumer.target as FourArgCallback).invoke(
                true,
                noticeboardContent?.noticeboardId ?: 0L,
                noticeboardContent?.status ?: -1,
                noticeboardContent?.version ?: 0L
            )
            TraceLogger.end("NoticeboardUtils@1df6.updateBoard\$2")
        }

        @JvmStatic
        fun acceptCoverImages(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("BasePlaybookEditorViewModel@d1fd.getCoverImages\$1")
            val response = value as BaseResponse
            (consumer.target as UserFeedbackCallback<Any?>)
                .onSuccess((response.data as MaterialsGetImagesResponse.ResponseData).playImages)
            TraceLogger.end("BasePlaybookEditorViewModel@d1fd.getCoverImages\$1")
        }

        @JvmStatic
        fun acceptCoverImagesError(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("BasePlaybookEditorViewModel@d1fd.getCoverImages\$2")
            val throwable = value as Throwable
            (consumer.target as UserFeedbackCallback<Any?>).onFailed(throwable)
            TraceLogger.end("BasePlaybookEditorViewModel@d1fd.getCoverImages\$2")
        }

        @JvmStatic
        fun acceptAiPlaybookImage(consumer: BoostCardConsumer, value: Any?) {
            TraceLogger.begin("PlaybookEditorCoverDialogV2@f26c.fetchAIPlaybookImage\$2")
            val response = value as ExtraBaseResponse
            // The image is read from the response data before the success check. Null data gives
            // a null image here.
            val imageInfo = (response.data as PlaybookImageAIGenResponse.ResponseData?)?.playImage
            if (ResponseChecker.isSuccess(response) && imageInfo != null) {
                val dialog = consumer.target as PlaybookEditorCoverDialogV2
                // The result of copyPlayImageGroups is stored back to imageGroups and edited
                // below. If imageGroups was null, the loop is skipped but the list is still
                // refreshed.
                val groups = dialog.imageGroups?.let { PlayImageListCopier.copyPlayImageGroups(it) }
                dialog.imageGroups = groups
                groups?.forEach { group ->
                    // Only the first image of type 1 in each group is replaced.
                    run replace@{
                        group.images.forEachIndexed { index, image ->
                            if ((image as PlayImage).type == 1) {
                                ListProtector.set(group.images, index, imageInfo)
                                // return@replace leaves only the run block, so the scan moves on
                                // to the next group instead of ending the method.
                                return@replace
                            }
                        }
                    }
                }
                // Refreshing after all replacements shows the new image in every group at once.
                dialog.refreshCoverList()
                if (imageInfo.status == 1) {
                    // Removing the earlier runnable first means at most one delayed fetch stays
                    // pending on the main thread.
                    dialog.fetchRunnable?.let { MainThreadHandler.get().removeCallbacks(it) }
                    val runnable = DelayedCoverFetchRunnable(dialog, imageInfo, 2)
                    Logger20.i(
                        "PlaybookEditorCoverDialogV2",
                        "postDelayed fetchAIPlaybookImage, duration=${(response.data as PlaybookImageAIGenResponse.ResponseData).durationSecond}"
                    )
                    val handler = MainThreadHandler.get()
                    HandlerPoster.postDelayed(
                        (response.data as PlaybookImageAIGenResponse.ResponseData).durationSecond * 1000L,
                        handler,
                        runnable
                    )
                    // Storing the runnable lets the next call, or the dialog itself, cancel it
                    // before it runs.
                    dialog.fetchRunnable = runnable
                }
            } else {
                (consumer.target as PlaybookEditorCoverDialogV2).showCoverError()
            }
            TraceLogger.end("PlaybookEditorCoverDialogV2@f26c.fetchAIPlaybookImage\$2")
        }
    }
}
