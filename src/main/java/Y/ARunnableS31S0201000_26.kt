/*
 * Runs one of three deferred actions chosen by $classIdx 0 to 2, using an integer (field) and two
 * untyped objects (field2, field4) that each case casts to its own types. Case 0 turns a
 * downloaded image into a saved avatar file and reports the progress to the fragment's observer.
 * Case 1 delivers field and an Intent either to the host activity or to its navigation scene. Case
 * 2 builds a gift effect message and routes it to a drop, a failure, a direct download or
 * asset-model loading. Every case is wrapped in a TraceLogger section, where throwables accepted
 * by ExceptionFilter.shouldSuppress are swallowed and others rethrown.
 */
package Y

import android.content.Intent
import X.ApiEndpoint
import X.BitmapSaver2
import X.DownloadState5
import X.EffectMessage
import X.EncodedText
import X.ExceptionFilter
import X.FacialModelLoader
import X.GiftMessageBuilder
import X.GiftMessageDispatcher
import X.NavigationResultData
import X.NavigationUtils2
import X.ReportRequest2
import X.SceneHost4
import X.StringBuilderUtils
import X.StylizeProgress
import X.TextUtils6
import X.TraceLogger
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestCreateAvatarFragment
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.gift.GiftDownloadEffectBeforeMsgEnqueueMockFailSettings
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.common.utility.BitmapUtils
import com.ss.android.socialbase.downloader.model.DownloadInfo
import java.io.File
import kotlin.jvm.internal.AwS69S0301000_26

/**
 * All three cases cast field4, so its runtime type must match what the chosen case expects.
 */
class ARunnableS31S0201000_26(var field: Int, var field2: Any?, var field4: Any?, val `$classIdx`: Int) : Runnable {
    override fun toString(): String {
        // The description is the case index, an underscore, then the default Object text.
        return "${`$classIdx`}_${super.toString()}"
    }

    override fun run() {
        when (`$classIdx`) {
            0 -> {
                TraceLogger.begin("MultiGuestCreateAvatarFragment@ace6.startToStylize\$5\$onImageStyleSuccess\$1\$1\$invoke\$2\$1")
                try {
                    // A null DownloadInfo becomes an empty path for loadBitmap, and field is
                    // passed as its first argument.
                    val downloadInfo = field2 as DownloadInfo?
                    val bitmap = BitmapUtils.loadBitmap(
                        field,
                        downloadInfo?.targetFilePath.orEmpty()
                    )
                    // The file name is avatar_final_ followed by the current epoch milliseconds
                    // and .jpg, so saves get distinct names unless two fall in the same
                    // millisecond.
                    val request = ReportRequest2(
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("avatar_final_").append(System.currentTimeMillis()).append(".jpg")),
                        ApiEndpoint.MULTI_LIVE_AVATAR,
                        bitmap,
                        false,
                        null,
                        0,
                        972
                    )
                    // A failed save reports STATE_FAILED with progress -1
                    var saveFailed = false
                    // Only an Exception from saveBitmap marks the save as failed; a null return
                    // still counts as success and yields an empty path in the success progress.
                    val createdFile: File? = try {
                        BitmapSaver2.saveBitmap(request)
                    } catch (e: Exception) {
                        saveFailed = true
                        null
                    }
                    val fragment = field4 as MultiGuestCreateAvatarFragment<*>
                    // Success at 100, or the failure, is always sent before onComplete. A null
                    // observer receives neither call.
                    if (saveFailed) {
                        fragment.resultObserver?.onNext(StylizeProgress(DownloadState5.STATE_FAILED, -1))
                    } else {
                        fragment.resultObserver?.onNext(StylizeProgress(DownloadState5.STATE_SUCCESS, 100, createdFile?.absolutePath.orEmpty()))
                    }
                    fragment.resultObserver?.onComplete()
                } catch (ignored: Throwable) {
                    if(!ExceptionFilter.shouldSuppress(ignored)) {
                        throw ignored;
                    }
                }
                TraceLogger.end("MultiGuestCreateAvatarFragment@ace6.startToStylize\$5\$onImageStyleSuccess\$1\$1\$invoke\$2\$1")
            }
            1 -> {
                TraceLogger.begin("ISAFNavigateScene\$DefaultImpls@4053.setResult\$\$inlined\$runInMainThread\$1")
                try {
                    val sceneHost = field2 as SceneHost4
                    // The scene stack is looked up from the host's scene, and the activity is read
                    // separately because the direct path needs it.
                    val currentScene = NavigationUtils2.navigationSceneOf(sceneHost.getScene())
                    val mActivity = sceneHost.getScene().mActivity
                    // With no navigation scene, or only one scene on its stack, the result goes
                    // straight to the activity and is dropped if there is none; otherwise the
                    // navigation scene receives a NavigationResultData built from field and the
                    // Intent.
                    if (currentScene == null || currentScene.sceneList.size == 1) {
                        if (mActivity != null) {
                            TextUtils6.setActivityResult (
                                field,
                                mActivity,
                                field4 as Intent,
                                EncodedText(
                                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KMObQrng3SSTDPgYEDl6IdxJ",
                                null
                            ))
                        }
                    } else {
                        currentScene.LLLLLZIL(sceneHost.getScene(), NavigationResultData(field, field4 as Intent))
                    }
                } catch (ignored: Throwable) {
                    if(!ExceptionFilter.shouldSuppress(ignored)) {
                        throw ignored;
                    }
                }
                TraceLogger.end("ISAFNavigateScene\$DefaultImpls@4053.setResult\$\$inlined\$runInMainThread\$1")
            }
            2 -> {
                TraceLogger.begin("SpecialGiftEffectBasePreDownloader@878a.startDownload\$runnable\$1")
                try {
                    val giftMessageDispatcher = field2 as GiftMessageDispatcher<*>
                    // The room owner comes from the dispatcher's data channel and is null when
                    // there is no channel or no Room, yet build is still called with it.
                    var effectMessage: EffectMessage? = GiftMessageBuilder.build((field4 as GiftMessage), ((giftMessageDispatcher.dataChannel?.cd0(RoomChannel::class.java) as Room?)?.owner))
                    val intValue: Int = field
                    var giftMsg: GiftMessage = field4 as GiftMessage
                    var effectMsg: EffectMessage? = effectMessage
                    if (effectMessage == null) {
                        // A null EffectMessage ends here with a failure text carrying the gift's
                        // messageId, for example messageId 42 gives "startDownload create
                        // EffectMessage fail, messageId:42".
                        giftMessageDispatcher.onPrepareFail(field, field4 as GiftMessage, null, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("startDownload create EffectMessage fail, messageId:").append((field4 as GiftMessage).messageId)), null)
                    } else {
                        // sendType is set to 1001 before any branch below sees the message.
                        effectMessage.sendType = 1001
                        // The checks run in order: the drop check first, then the mock-failure
                        // setting, and only then real asset preparation.
                        if (giftMessageDispatcher.shouldDrop(intValue)) {
                            giftMessageDispatcher.dropMessage(intValue, giftMsg)
                        } else if (GiftDownloadEffectBeforeMsgEnqueueMockFailSettings.mockAssetModelFail()) {
                            giftMessageDispatcher.onPrepareFail(intValue, giftMsg, effectMsg, "mock sync asset model fail", null)
                        } else {
                            val hashSet = FacialModelLoader.collectAssetModel(giftMsg, effectMessage)
                            // With no asset models to collect, the download starts at once;
                            // otherwise ensureEffectsReady loads them first and is given two
                            // callbacks built from the same dispatcher, index, gift and effect
                            // message, differing only in their last argument, 1 or 2.
                            if (hashSet.isEmpty()) {
                                giftMessageDispatcher.downloadFromGecko(intValue, giftMsg, effectMessage)
                            } else {
                                FacialModelLoader.ensureEffectsReady(hashSet, AwS69S0301000_26(giftMessageDispatcher, intValue, giftMsg, effectMessage, 1), AwS69S0301000_26(giftMessageDispatcher, intValue, giftMsg, effectMessage, 2))
                            }
                        }
                    }
                } catch (ignored: Throwable) {
                    if(!ExceptionFilter.shouldSuppress(ignored)) {
                        throw ignored;
                    }
                }
                TraceLogger.end("SpecialGiftEffectBasePreDownloader@878a.startDownload\$runnable\$1")
            }
            else -> {}
        }
    }
}
