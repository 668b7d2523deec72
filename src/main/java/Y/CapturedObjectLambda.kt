/*
 * Wraps one captured object as a one-argument function and runs one of fifteen bodies, chosen by
 * the integer kind, each time it is invoked. Each body casts target and the argument to the types
 * it expects and then acts on them. The bodies cover ordering and reporting for template lists,
 * loading and returning album media, handling recording permissions, dialog clicks, a text range
 * call, finishing a draft, bitmap decoding, resuming a continuation with a response pair, and
 * refreshing an adapter. Kinds 0 to 2 return null, kind 6 returns a Boolean, kind 9 returns
 * whatever LJJLIIIJJI returns, and the others return Unit.
 */
package Y

import X.ApiCallHooks
import X.AutoPickLogTag
import X.ChannelConstants
import X.ChooseCallback
import X.ClearMode
import X.ConfigFlagD
import X.Continuation
import X.CutLogger
import X.CutsameCallback
import X.DraftTracker
import X.EncodedText
import X.EventBus2
import X.FeedItem4
import X.GuideSettingsStore
import X.HostActivity
import X.ImageParams2
import X.ListUtils12
import X.LiveSessionHolder
import X.MediaAdapter
import X.MvChooseAlbumFragment
import X.PermissionManager
import X.PopupHolder
import X.PreviewParams2
import X.ReportData3
import X.ReportUploader
import X.ServiceLocator30
import X.StringBuilderUtils
import X.SubMediaConverter
import X.TaskExecutor9
import X.TemplateType
import X.TikTokMediaModelCompanion
import X.ToolsLog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils

import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bytedance.android.livesdkapi.pcs.model.PcsVideoModel
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel
import com.bytedance.ies.cutsame.source.api.ImageResponse
import com.bytedance.ies.cutsame.source.api.VideoResponse
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.FeatureAttachmentData
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MediaListState
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.OpeningChooseMediaPageState
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordPermissionActivity
import com.ss.android.ugc.templatecore.templatedata.MvThemeData

import java.io.FileDescriptor

import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.text.a0

/**
 * Single-argument callback that captures one object and runs the body selected by [kind].
 */
class CapturedObjectLambda(var target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Dispatch uses kind, which is fixed at construction, and any unknown kind returns null. A
     * target or argument of the wrong type is not caught here. It fails at the cast inside the
     * chosen body, and the casts to generic lists are unchecked, so their element types are not
     * verified.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> invoke0(p1)
        1 -> invoke1(p1)
        2 -> invoke2(p1)
        3 -> invoke3(p1)
        4 -> invoke4(p1)
        5 -> invoke5(p1)
        6 -> invoke6(p1)
        7 -> invoke7(p1)
        8 -> invoke8(p1)
        9 -> invoke9(p1)
        10 -> invoke10(p1)
        11 -> invoke11(p1)
        12 -> invoke12(p1)
        13 -> invoke13(p1)
        14 -> invoke14(p1)
        else -> null
    }

    /**
     * An empty template list triggers refresh. Otherwise a copy of the list is reordered, so the
     * caller's list is never mutated. For example, with [A,B,C] where B is an MV template whose
     * theme effect id equals effect.effectId, the result is [B,A,C].
     */
    private fun invoke0(p1: Any?): Any? {
        val self = target as CutsameCallback
        val it = p1 as List<FeedItem4>
        if (ListUtils12.isListEmpty(it)) {
            self.refresh()
        } else {
            // Moves the template matching the preselected effect or template id to the front
            val effect = self.effect
            // When an effect with a non-empty id is set, the template id is ignored even if no MV
            // template matches. In that case the copy keeps its original order.
            val sortByEffectId = if (effect != null && !TextUtils.isEmpty(effect.effectId)) {
                val effectId = self.effect
                val arrayList = ArrayList(it)
                // Only the first match is moved. Because of the as? cast, an item whose extra is
                // MV_TEMPLATE but which is not an MvThemeData never matches.
                val matched = arrayList.firstOrNull { item ->
                    item.extra == TemplateType.MV_TEMPLATE && (item as? MvThemeData)?.getThemeEffectId() == effectId?.effectId
                }
                // The match is removed by reference and then inserted at index 0, so the remaining
                // items keep their relative order.
                if (matched != null) {
                    arrayList.remove(matched)
                    ListProtector.add(arrayList, 0, matched)
                }
                arrayList
            } else if (!TextUtils.isEmpty(self.templateId)) {
                val f = self.templateId
                val arrayList = ArrayList(it)
                // Matching on the template id requires the CUT_SAME type as well as an equal mvId,
                // and again only the first match moves.
                var bDestChoose = arrayList.firstOrNull { item ->
                    item.extra == TemplateType.CUT_SAME && item.mvId == f
                }

                if (bDestChoose != null) {
                    arrayList.remove(bDestChoose)
                    ListProtector.add(arrayList, 0, bDestChoose)
                }
                arrayList
            } else {
                ArrayList(it)
            }
            ServiceLocator30.getInstance().isDebugConfigOpen
            // The reordered list reaches templateManager only when shouldUseCreativeCloud is true.
            // The channel is set before updateList, and loading is cleared after the list is in
            // place.
            if (self.shouldUseCreativeCloud()) {
                ChannelConstants.channel = "creativecloud"
                self.templateManager.updateList(sortByEffectId, false)
                self.templateManager.setLoading(false)
                self.templateManager.curTemplateId
                GuideSettingsStore.markShown()
            }
        }
        return null
    }

    /**
     * The argument is ignored, so any event routed here simply reloads the callback.
     */
    private fun invoke1(p1: Any?): Any? {
        val self = target as CutsameCallback
        self.refresh()
        return null
    }

    private fun invoke2(p1: Any?): Any? {
        val self = target as CutsameCallback
        val it = p1 as ReportData3
        // The report fields are forwarded together with a value read from paramsProvider at call
        // time, not at construction.
        ReportUploader.upload(it.isSuccess, it.code, it.message, it.duration, self.paramsProvider.get())
        return null
    }

    private fun invoke3(p1: Any?): Any? {
        val self = target as MvChooseAlbumFragment
        val it = p1
        // Only the scene-animation-ended state, compared by identity, starts the first page loads.
        // Any other state is logged as rejected and nothing loads.
        if (it === OpeningChooseMediaPageState.OnSceneAnimationEnded) {
            ToolsLog.info(
                AutoPickLogTag.TAG, "MvChooseAlbumFragment",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("[*]firstRefreshMediaModelsAfterAnimation,videoPage:")
                        .append(self.extraLoadCount).append(",imagePage:").append(self.mainLoadCount)
                )
            )
            // Each list loads here only while its count is zero. The extra list loads with type 4
            // and the default page size. The main list loads with type 1 when GIFs are shown,
            // otherwise type 3, and uses the max page size.
            if (self.extraLoadCount == 0) {
                // When ConfigFlagD is enabled, the requested flag is set before loadMedia, so it
                // is already true while that load runs.
                if (ConfigFlagD.isEnabled()) {
                    self.extraLoadRequested = true
                }
                val extraLoadCount = self.extraLoadCount
                self.loadMedia(4, MvChooseAlbumFragment.defaultPageSize, extraLoadCount, self.loadOptions, ClearMode.DEFAULT)
            }
            if (self.mainLoadCount == 0) {
                if (ConfigFlagD.isEnabled()) {
                    self.mainLoadRequested = true
                }
                val mainLoadCount = self.mainLoadCount
                self.loadMedia(if (self.showGif) 1 else 3, MvChooseAlbumFragment.maxPageSize, mainLoadCount, self.loadOptions, ClearMode.DEFAULT)
            }
        } else {
            ToolsLog.info(AutoPickLogTag.TAG, "MvChooseAlbumFragment", "[*]firstRefreshMediaModelsAfterAnimation reject")
        }
        return Unit
    }

    /**
     * Routes the picked media according to the scene's mode. Ecommerce comment mode keeps the
     * result inside the page. Shop types 1 and 2 open a live preview, and every other shop type
     * returns the result to the calling activity and finishes.
     */
    private fun invoke4(p1: Any?): Any? {
        val resultList = p1 as ArrayList<TikTokMediaModel>
        val scene = target as MvChoosePhotoScene
        // In this mode the picks become a new MediaListState, stamped with the current time and
        // pushed to the view model. The scene is not finished, and a null view model drops the
        // result.
        if (scene.isExteriorEcommerceCommentMode()) {
            val viewModel = scene.chooseMediaViewModel
            if (viewModel != null) {
                val state = MediaListState(resultList, System.currentTimeMillis(), null)
                viewModel.setStateSafely(AwS569S0100000_7(state, 46))
            }
        } else {
            val emoteShopType = scene.subEmoteShoType
            var manager: FragmentManager? = null
            // Returning the result, optionally posting the DM event, and onFinish all happen for
            // every shop type other than 1 and 2. Types 1 and 2 open the preview only when the
            // list is non-empty.
            if (emoteShopType != 1 && emoteShopType != 2) {
                val intent = Intent()
                intent.putParcelableArrayListExtra("choose_photo", resultList)
                val activity = scene.mActivity
                if (activity != null) {
                    // This is skipped when the scene has no activity, but the DM event and
                    // onFinish still run.
                    ApiCallHooks.setActivityResult(
                        scene.resultCode, activity, intent,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhkdTRjIENBfvs0uavXjSXEDau27GyYrPyK/QDSg9KKzkenDPbTleDEGc=", null)
                    )
                }
                val dmSessionID = scene.dmSessionID
                // A DM event is posted only when a session id is set. It carries the picks
                // together with the quote mode, header component and attachment data, any of which
                // may be null.
                if (dmSessionID != null) {
                    val mobMap = scene.shortVideoContext?.creativeModel?.initialModel?.dmCameraModel?.openCameraOrAlbumMobMap
                    // The mob map is copied so the event does not share the model's map, and a
                    // missing map becomes an empty one.
                    val linkedHashMap: LinkedHashMap<String, String> =
                        if (mobMap != null) LinkedHashMap(mobMap) else LinkedHashMap()
                    val mobMapV2 = scene.shortVideoContext?.creativeModel?.initialModel?.dmCameraModel?.openCameraOrAlbumMobMapV2
                    val dmQuoteMode: QuoteMode? = scene.dmQuoteMode
                    val dmBaseHeaderComponent: BaseHeaderComponent? = scene.dmBaseHeaderComponent
                    val dmFeatureAttachmentData: FeatureAttachmentData? = scene.dmFeatureAttachmentData
                    EventBus2.post(
                        IMMediaPublishEvent.DMAlbumMediaPublishEvent(
                            dmSessionID, resultList, linkedHashMap, mobMapV2,
                            dmQuoteMode, dmBaseHeaderComponent, dmFeatureAttachmentData
                        )
                    )
                }
                scene.onFinish(false)
            } else if (resultList.size > 0) {
                val activity: Activity = scene.requireActivity()
                // The fragment manager stays null unless the activity is a HostActivity, and
                // PreviewParams2 receives it as is.
                if (activity is HostActivity) {
                    manager = activity.supportFragmentManager
                }
                val subMediaList: List<LiveSubMediaModel> = SubMediaConverter.convert(resultList)
                val subImageParams: ImageParams2 = scene.subImageParams
                val shopType = scene.subEmoteShoType
                val subLogInfo = scene.subLogInfo
                val callback = ChooseCallback(scene)
                val previewParams = PreviewParams2(manager, subMediaList, subImageParams, shopType, subLogInfo, callback)
                val liveSessionHolder: LiveSessionHolder? =
                    ServiceManager.get().getService(ILiveOuterService::class.java).getLiveSessionHolder()
                // Nothing is shown when the live service returns no session holder.
                liveSessionHolder?.attach(previewParams)
            }
        }
        return Unit
    }

    private fun invoke5(p1: Any?): Any? {
        val resultList = p1 as ArrayList<TikTokMediaModel>
        // Only the first picked item is forwarded, and an empty list sends nothing. That item's
        // MediaModel fields are copied into a single PcsVideoModel, and the same identifier string
        // serves as both the intent action and the extra key.
        if (resultList.size > 0) {
            val arrayList = ArrayList<PcsVideoModel>()
            val companion: TikTokMediaModelCompanion = TikTokMediaModel.Companion
            val tikTokMediaModel = ListProtector.get(resultList, 0) as TikTokMediaModel
            val mediaModel: MediaModel = companion.toMediaModel(tikTokMediaModel)
            val pcsVideoModel = PcsVideoModel()
            pcsVideoModel.setFileLocalUriPath(mediaModel.localUriPath)
            pcsVideoModel.setFileName(mediaModel.fileName)
            pcsVideoModel.setWidth(mediaModel.width)
            pcsVideoModel.setHeight(mediaModel.height)
            pcsVideoModel.setDuration(mediaModel.duration)
            arrayList.add(pcsVideoModel)
            val intent = Intent("pcs_choose_video_extra_identifier")
            intent.putParcelableArrayListExtra("pcs_choose_video_extra_identifier", arrayList)

            val context: Context? = (target as MvChoosePhotoScene).getContext()
            if (context != null) {
                // The intent is handed to LocalBroadcastManager's LIZJ only when the scene has a
                // context, and is dropped otherwise.
                LocalBroadcastManager.getInstance(context).LIZJ(intent)
            }
        }
        return Unit
    }

    private fun invoke6(p1: Any?): Any? {
        val self = target as Intent
        val permissions = p1 as Array<String>
        val pageId = VideoRecordPermissionActivity._pnsPageId
        // The result is true only when the request is exactly the single RECORD_AUDIO permission
        // and the captured intent's shoot_way extra equals link_share. Any other permission set,
        // or a missing or unreadable extra, gives false.
        if (permissions.size == 1 && permissions[0].equals("android.permission.RECORD_AUDIO")) {
            var shootWay: String? = null
            try {
                shootWay = self.getStringExtra("shoot_way")
            } catch (e: Exception) {
                // A malformed extra is treated as missing
            }
            return shootWay == "link_share"
        }
        return false
    }

    private fun invoke7(p1: Any?): Any? {
        val self = target as VideoRecordPermissionActivity
        val deniedPermissions = p1 as List<*>
        val pageId = VideoRecordPermissionActivity._pnsPageId
        // The denial handler receives the runnable for kind 14, which holds this activity and the
        // denied list, wrapped in CapturedRunnableLambda with kind 13. finish is called right
        // after onPermissionDenied returns.
        val pendingRunnable = CapturedPairRunnable(self, deniedPermissions, 14)
        val intent = self.getIntent()
        // A missing or unreadable shoot_way becomes an empty string, so a non-null String is
        // passed on.
        val shootWay: String = try {
            intent.getStringExtra("shoot_way") ?: ""
        } catch (ex: Exception) {
            ""
        }
        PermissionManager.getInstance().onPermissionDenied(self, shootWay, CapturedRunnableLambda(pendingRunnable, 13))
        self.finish()
        return Unit
    }

    private fun invoke8(p1: Any?): Any? {
        val listener = target as DialogInterface.OnClickListener?
        val it = p1 as PopupHolder
        // A null listener makes this a no-op. Otherwise the holder's dialog and its type are
        // passed as the dialog and the which argument.
        listener?.onClick(it.getDialog(), it.type)
        return Unit
    }

    private fun invoke9(p1: Any?): Any? {
        val self = target as CharSequence
        // The captured text and the argument, which must be an IntRange, are passed to
        // a0.LJJLIIIJJI, and its result is returned unchanged.
        return a0.LJJLIIIJJI(self, p1 as IntRange)
    }

    private fun invoke10(p1: Any?): Any? {
        val self = target as AwemeDraft
        // The callable with kind 28 is handed to TaskExecutor9 before DraftTracker reports finish
        // for the same draft.
        TaskExecutor9.execute(CapturedObjectCallable(self, 28))
        DraftTracker.report(self, "finish")
        return Unit
    }

    private fun invoke11(p1: Any?): Any? {
        val self = target as BitmapFactory.Options
        // The decoded bitmap is not kept. Only what decodeFileDescriptor writes into the captured
        // options, such as outWidth and outHeight, remains visible afterwards.
        BitmapFactory.decodeFileDescriptor(p1 as FileDescriptor?, null, self)
        return Unit
    }

    private fun invoke12(p1: Any?): Any? {
        val blockResponse = p1 as ImageResponse
        val data = blockResponse.data
        val resultList = if (data != null) data.afrData else null
        // The captured continuation is resumed with the first picture in afrData plus the response
        // message. Null data or an empty list yields (null, message), and because both paths
        // resume with success, a failure shows only as a null first value.
        val pair0 = if (resultList != null && resultList.isNotEmpty()) {
            Pair<String?, String?>(ListProtector.get(resultList, 0).pic, blockResponse.message)
        } else {
            Pair<String?, String?>(null, blockResponse.message)
        }
        val (first, second) = pair0
        (target as Continuation).resumeWith(Result.success(Pair(first, second)))
        return Unit
    }

    private fun invoke13(p1: Any?): Any? {
        val blockResponse = p1 as VideoResponse
        val data = blockResponse.data
        val videoItem = if (data != null) data.videoItem else null
        // This mirrors the image case: the pair holds the video item's content and the message, or
        // null content when either data or videoItem is null.
        val pair0 = if (videoItem != null) {
            Pair<String?, String?>(videoItem.content, blockResponse.message)
        } else {
            Pair<String?, String?>(null, blockResponse.message)
        }
        val (first, second) = pair0
        (target as Continuation).resumeWith(Result.success(Pair(first, second)))
        return Unit
    }

    private fun invoke14(p1: Any?): Any? {
        val self = target as MediaAdapter
        CutLogger.debug("cutui.VideoList", "notifyDataSetChanged after setup success")
        // Every current position from 0 to itemCount-1 is marked changed with payload 1, and with
        // zero items the range is empty.
        self.notifyItemRangeChanged(0, self.itemCount, 1)
        return Unit
    }
}
