/*
 * Runs one of eighteen small UI, media, download and logging jobs, chosen by taskId when the
 * runnable is executed, often after being posted to a handler or executor. Each job reads the
 * three untyped argument slots and casts them to the types it expects, so the constructor caller
 * must pass arguments in the order that job's casts assume. run() wraps most jobs in TraceLogger
 * begin and end calls, and routes their Throwables through ExceptionFilter. Jobs 2, 8 and 13 are
 * traced without the filter, and job 15 runs bare. Job 4 is the only one that calls a further
 * helper, layoutSearchBar, which sizes a search box and logs its impression events.
 */
package Y

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.AnchorChecker
import app.ui.AwemeIndexProvider
import app.ui.BulletinShareMusicPlayState
import app.ui.BulletinShareMusicSongItem
import app.ui.CommentPageParams
import app.ui.CommentPublishHolder
import app.ui.DialogStyle2
import app.ui.DimensionUtils2
import app.ui.DownloadAction2
import app.ui.DownloadActionCallback
import app.ui.DownloadCallback12
import app.ui.DownloadListener2
import app.ui.DownloadRequest6
import app.ui.DpConverter2
import app.ui.DraftEffectMarker
import app.ui.EventLogger13
import app.ui.ExceptionFilter
import app.ui.GiftAssetData
import app.ui.GiftAssetDataManager
import app.ui.GiftLogger
import app.ui.GiftResult2
import app.ui.HttpDownloader
import app.ui.HttpStatusException2
import app.ui.ImageRequestFactory4
import app.ui.ImageUrlModelsKt
import app.ui.LayoutCallback5
import app.ui.LinkMicUtils2
import app.ui.ListEventSwitch
import app.ui.ListLogTag
import app.ui.LoadManager
import app.ui.LoadingDialogHelper2
import app.ui.LynxLayoutRunner
import app.ui.LynxLayoutTask
import app.ui.LynxViewProvider
import app.ui.MusicChecker
import app.ui.MusicDetailHolder2
import app.ui.MusicRecordCallback
import app.ui.MusicStoryGuide
import app.ui.NumberParsingJvm
import app.ui.ParamsBuilder
import app.ui.PlayStatus3
import app.ui.PollPage
import app.ui.RtlUtils4
import app.ui.ScreenUtils10
import app.ui.StringBuilderUtils
import app.ui.StringParser
import app.ui.ToolsLog
import app.ui.TraceLogger
import app.ui.TtsRecordCallback
import app.ui.ValueBox
import app.ui.ViewUtils5
import app.ui.VoiceConversionCallback2

import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.zenlafen.tasm.LynxView
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.DefaultCommentPageContainerFragment
import com.ss.android.ugc.aweme.detail.panel.StickerButtonPanel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.sharemusic.BulletinShareMusicPlayViewModel
import com.ss.android.ugc.aweme.music.service.MusicRecordService
import com.ss.android.ugc.aweme.music.ui.MusicDetailAwemeListFragment
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.sticker.poll.PollDetailFragment
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.aweme.ttsvoice.repo.TTSVoiceRecordService
import com.ss.android.ugc.aweme.voiceconversion.repo.VoiceConversionRecordService
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Arrays

import kotlin.jvm.internal.AwS586S0100000_24

// The first two arguments are stored swapped: firstArg takes "first", secondArg takes "second".
class ARunnableS64S0300000_24(second: Any?, first: Any?, third: Any?, @JvmField val taskId: Int) : Runnable {
    @JvmField
    var thirdArg: Any? = third
    /**
     * Second argument slot. Most jobs use it for an Activity, View, Context or list that
     * accompanies the object held in firstArg.
     */
    @JvmField
    var secondArg: Any? = second
    /**
     * First argument slot. In most jobs it holds the owner object (service, fragment, manager or
     * view model) whose state the job changes.
     */
    @JvmField
    var firstArg: Any? = first

    // LoadManager
    //------------------------------------
    constructor(loadManager: LoadManager?, url: String?, result: LynxViewProvider?, param: LynxLayoutTask?
                , callback: LayoutCallback5?, convertSuccess: LynxView?, codeInt: Int) : this(result, loadManager, param, codeInt) {
    }

    // taskId=1
    private fun bindStickerPanelView() {
        // Job 1 fills in one sticker cell. It loads the sticker icon into the cell's image view,
        // binds the sticker name, then attaches three click listeners.
        val imageRequest = ImageRequestFactory4.createRequest(ImageUrlModelsKt.toImageUrlModel((firstArg as NewFaceStickerBean).iconUrl))
        // The secondArg view is the cell's root, and each child is found by resource id. The image
        // target must be a DraftEffectMarker, or the cast throws before any loading starts.
        imageRequest.target = (secondArg as View).findViewById<View>(R.id.vic) as DraftEffectMarker
        imageRequest.retryCount = 200
        ViewUtils5.loadImage(imageRequest)
        val panel = thirdArg as StickerButtonPanel
        val nameContainer = (secondArg as View).findViewById<View>(R.id.vl6)
        val liveTextView = (secondArg as View).findViewById<TextView>(R.id.vl5)
        val str = (firstArg as NewFaceStickerBean).name
        StickerButtonPanel.bindStickerName(nameContainer, liveTextView, str)

        // The three listeners share the same panel and sticker and differ only in their trailing
        // code. That code selects the listener behaviour for the text, the icon and the wider
        // click area.
        ViewUtils5.setTextClickListener((secondArg as View).findViewById<TuxTextView>(R.id.vl5), ACListenerS123S0200000_24((thirdArg as StickerButtonPanel), (firstArg as NewFaceStickerBean), 12))
        ViewUtils5.setImageClickListener((secondArg as View).findViewById<SmartImageView>(R.id.vic), ACListenerS123S0200000_24((thirdArg as StickerButtonPanel), (firstArg as NewFaceStickerBean), 13))
        val clickArea = (secondArg as View).findViewById<View>(R.id.c1h)
        ViewUtils5.setClickListener(ACListenerS123S0200000_24((thirdArg as StickerButtonPanel), (firstArg as NewFaceStickerBean), 14), clickArea)
    }
    // taskId=10
    private fun showExitAnim() {
        (firstArg as MusicStoryGuide).runAndReset(secondArg as Function0<Unit>, thirdArg as Function0<Unit>)
    }
    // taskId=9
    private fun endIntroAnim() {
        (firstArg as MusicStoryGuide).runAndReset(secondArg as Function0<Unit>, thirdArg as Function0<Unit>)
    }
    // taskId=2
    private fun showProgressDialog() {
        // Job 2 shows the recording progress dialog. It does so only when the service still wants
        // loading shown and the Activity is non-null and not finishing. Otherwise it does nothing,
        // so no dialog is attached to a dying Activity.
        val musicRecordService = firstArg as MusicRecordService
        val activity = secondArg as Activity?
        val musicModel: MusicModel? = thirdArg as MusicModel?
        if (musicRecordService.needShowLoading && activity != null && !activity.isFinishing) {
            // The callback is built from the service and the (possibly null) music model, and the
            // loading helper receives it together with the dialog.
            val dialog = LoadingDialogHelper2.showLoading(activity, DialogStyle2.VISIBLE, MusicRecordCallback(musicRecordService, musicModel))
            musicRecordService.progressDialog = dialog
            dialog.setMessage(activity.getResources().getString(R.string.suq))
            // The static showing flag is set only on this path. When the guard fails, the flag is
            // left as it was.
            MusicRecordService.setDialogShowing(true)
        }
    }
    // taskId=5
    private fun showTtsLoading() {
        // Job 5 follows job 2's pattern for text-to-speech recording, but secondArg must be a
        // non-null Activity. A null value makes the cast throw before the guard is checked.
        val musicRecordService = firstArg as TTSVoiceRecordService
        if (musicRecordService.needShowLoading && !(secondArg as Activity).isFinishing) {
            val activity = secondArg as Activity
            // The dialog is stored on the service first, and the message is then set through that
            // property. If showLoading returns null, the safe call skips the message.
            musicRecordService.progressDialog = LoadingDialogHelper2.showLoading(activity, DialogStyle2.VISIBLE, TtsRecordCallback(musicRecordService, thirdArg as MusicModel?))
            (firstArg as TTSVoiceRecordService).progressDialog?.setMessage(activity.getString(R.string.suq))
        }
    }
    // taskId=6
    private fun showVoiceConversionLoading() {
        // Job 6 repeats job 5 for voice conversion recording. It has the same non-null Activity
        // requirement and the same store-then-set-message order.
        val musicRecordService = firstArg as VoiceConversionRecordService
        if (musicRecordService.needShowLoading && !(secondArg as Activity).isFinishing) {
            val activity = secondArg as Activity
            musicRecordService.progressDialog = LoadingDialogHelper2.showLoading(activity, DialogStyle2.VISIBLE, VoiceConversionCallback2(musicRecordService, thirdArg as MusicModel?))
            (firstArg as VoiceConversionRecordService).progressDialog?.setMessage(activity.getString(R.string.suq))
        }
    }
    // taskId=3
    private fun setDataAfterLoadMore() {
        // Job 3 pushes a freshly loaded page into the adapter. This happens only if the fragment's
        // content view exists and is still attached to a parent; otherwise the list is dropped
        // silently.
        val view = (firstArg as MusicDetailAwemeListFragment).contentView
        if (view != null && view.parent != null) {
            val fragment = firstArg as MusicDetailAwemeListFragment
            // The list cast is unchecked. Elements are not verified to be Aweme until the adapter
            // uses them.
            @Suppress("UNCHECKED_CAST")
            val list = secondArg as List<Aweme>?
            val adapter = thirdArg as AwemeIndexProvider?
            runCatching {
                // runCatching captures any exception from this block, including a null adapter
                // hitting the !! calls. Such a failure therefore never reaches the ExceptionFilter
                // in run().
                val awemeListNotifyEvent = fragment.notifyEvent
                // The log prints "null" as the size when the list is null.
                ToolsLog.info(ListLogTag.TAG, StringBuilderUtils.release(StringBuilderUtils.acquire().append("setDataAfterLoadMore-->notifyEvent:").append(awemeListNotifyEvent?.type)
                        .append(" size:").append(if (list != null) list.size else null)))
                // The targeted-notify path is taken only when the switch is on, an event exists
                // and its type is not "none". Every other case falls back to the adapter's own
                // setDataAfterLoadMore.
                if (ListEventSwitch.isEnabled() && awemeListNotifyEvent != null && "none" != awemeListNotifyEvent.type) {
                    // Items are replaced before notifying so the adapter reads the new list. For
                    // example, with type "notifyItemRangeInserted", startIndex 20 and count 10,
                    // positions 20 to 29 are announced against the list just assigned.
                    adapter?.mmItems = list
                    when (awemeListNotifyEvent.type) {
                        "notifyDataSetChanged" -> adapter?.notifyDataSetChanged()
                        "notifyItemRangeInserted" -> adapter?.notifyItemRangeInserted(awemeListNotifyEvent.startIndex, awemeListNotifyEvent.count)
                        "notifyItemChanged" -> adapter?.notifyItemChanged(awemeListNotifyEvent.index)
                        else -> adapter!!.setDataAfterLoadMore(list)
                    }
                } else {
                    // This is the default path when the switch is off or no event is pending. In
                    // that case the adapter must be non-null.
                    adapter!!.setDataAfterLoadMore(list)
                }
            }
        }
    }
    // taskId=7
    private fun tryLoadFromSaveData() {
        // Job 7 restores a poll detail page from saved state. The saved page is given to the
        // loader if one exists, so later paging continues from it.
        val fragment = firstArg as PollDetailFragment
        val loader = fragment.userListLoader
        if (loader != null) {
            loader.savedPage = secondArg as PollPage
        }
        // Saved rows are shown whether or not a loader exists, and the page's cursor comes from
        // the same PollPage object.
        fragment.showSavedData(thirdArg as List<*>, (secondArg as PollPage).cursor)
    }
    // taskId=8
    private fun preLayout() {
        // Job 8 runs a Lynx layout task off the calling thread when async mode is enabled and an
        // executor is present. Otherwise it runs the task synchronously, on whatever thread runs
        // this job.
        val loadManager = firstArg as LoadManager
        val layoutTask = thirdArg as LynxLayoutTask?
        if (loadManager.asyncEnabled && loadManager.executor != null) {
            loadManager.executor!!.execute(layoutTask)
        } else {
            LynxLayoutRunner.runLayout(layoutTask)
        }
    }
    // taskId=4
    private fun initAction() {
        // Job 4 only delegates. All of the search bar sizing and event logging lives in
        // layoutSearchBar.
        layoutSearchBar()
    }
    // taskId=11
    private fun playMusic() {
        // Job 11 toggles shared-music playback. Tapping the song that is already playing (same
        // music id) updates state through withState, stops the player and returns without
        // restarting.
        val bulletinShareMusicPlayState = firstArg as BulletinShareMusicPlayState
        val playingItem = bulletinShareMusicPlayState.playingItem
        if (playingItem != null) {
            val music = playingItem.music
            // Only a song whose music id matches counts as the current one. A playing item with
            // null music always falls through and starts the new song.
            if (music != null && music.getId() == (secondArg as BulletinShareMusicSongItem).music.getId()) {
                val bulletinShareMusicPlayViewModel = thirdArg as BulletinShareMusicPlayViewModel
                bulletinShareMusicPlayViewModel.withState(AwS586S0100000_24(bulletinShareMusicPlayViewModel, 291))
                bulletinShareMusicPlayViewModel.musicPlayHelper?.stopPlay()
                return
            }
        }
        (thirdArg as BulletinShareMusicPlayViewModel).musicPlayHelper?.stopPlay()
        (thirdArg as BulletinShareMusicPlayViewModel).setState(AwS586S0100000_24(secondArg as BulletinShareMusicSongItem, 290))
        val bulletinShareMusicPlayViewModel = thirdArg as BulletinShareMusicPlayViewModel
        val songItem = secondArg as BulletinShareMusicSongItem
        // If the song cannot be converted to a MusicModel, nothing is played. Playback has already
        // been stopped and the state already updated.
        val model = songItem.music.convertToMusicModel()
        if (model != null) {
            val helper = bulletinShareMusicPlayViewModel.musicPlayHelper
            if (helper != null) {
                // The helper's stopped flag is cleared before play so the new playback is not
                // treated as stopped.
                helper.stopped = false
            }
            // LOADING is published to the data center under the play-status key before play
            // starts. Observers therefore see loading first, and the step is skipped if there is
            // no data center.
            bulletinShareMusicPlayViewModel.dataCenter?.putValue(PlayStatus3.LOADING.getValue(), "bulletin_share_music_play_status")
            bulletinShareMusicPlayViewModel.currentMusicModel = model
            bulletinShareMusicPlayViewModel.musicPlayHelper?.play(model, false, 26)
        }
    }
    // taskId=12
    private fun startExecuteDownloadAction() {
        (firstArg as DownloadAction2).startDownload(secondArg as Activity, thirdArg as DownloadActionCallback)
    }
    // taskId=13
    private fun onFailure() {
        // Job 13 handles a failed gift asset download. It either schedules a retry or records the
        // failure and notifies every listener.
        val manager = firstArg as GiftAssetDataManager
        val assetData = secondArg as GiftAssetData
        val result = thirdArg as GiftResult2
        val giftResourceEntry = manager.resourceEntries[assetData.key]
        // A retry happens only while the entry is still registered and retryCount is below max(url
        // count, configured max) minus one. For example, 3 urls with maxRetryCount 2 give a limit
        // of 2, so retry counts 0 and 1 retry and count 2 fails.
        if (giftResourceEntry != null && assetData.retryCount < Math.max(assetData.urls.size, manager.config.maxRetryCount) - 1) {
            // The retry runs 5000 ms later on the manager's handler, through a separate runnable,
            // and this job returns without touching the counters.
            ViewUtils5.postDelayed(5000, manager.handler, ARunnableS90S0200000_24(manager, assetData, 37))
            return
        }
        // The failure is stored with the current time under the asset key. This also happens when
        // no entry was registered.
        manager.downloadResults[assetData.key] = android.util.Pair(false, System.currentTimeMillis())
        if (giftResourceEntry != null) {
            // Per-asset listeners are notified before their entry is removed. Global listeners are
            // notified afterwards.
            for (listener in giftResourceEntry.listeners) {
                listener.onFailure(result)
            }
        }
        manager.resourceEntries.remove(assetData.key)
        for (callback in manager.globalListeners) {
            callback.onFailure(result)
        }
        // The counters are updated before scheduleNext so that it reads the freed running slot and
        // the new failure total.
        manager.runningCount--
        manager.failedCount++
        manager.scheduleNext()
    }
    // taskId=14
    @Suppress("UNCHECKED_CAST")
    private fun addFullVisibilityListener() {
        // Job 14 only forwards the layout manager, the item list and the two-argument callback.
        // The casts are unchecked for the generic types.
        MusicChecker.checkFullVisibility(firstArg as LinearLayoutManager, secondArg as List<Any?>, thirdArg as Function2<Any?, Any?, Unit>)
    }
    // taskId=15
    private fun onMusicReady() {
        // Job 15 forwards the effect and music model to the host's listener when one is set.
        // Either value may be null and is passed through unchanged.
        val holder = firstArg as CommentPublishHolder
        val effect = secondArg as Effect?
        val musicModel: MusicModel? = thirdArg as MusicModel?
        val listener = holder.host.effectMusicListener
        if (listener != null) {
            listener.onEffectMusicReady(effect, musicModel)
        }
    }
    // taskId=16
    private fun download() {
        thirdArg as HttpDownloader
        // Job 16 performs a blocking HTTP download on the current thread and reports the result
        // through the listener, which must also be a DownloadCallback12.
        val request = firstArg as DownloadRequest6
        val listener = secondArg as DownloadListener2
        var stream: InputStream? = null
        var connection: HttpURLConnection? = null
        try {
            // The stream is handed to onResponse while still open. The finally block closes it, so
            // the callback must finish reading before it returns.
            val openedConnection = HttpDownloader.openConnection(request, 5)
            connection = openedConnection
            val input = openedConnection.inputStream
            stream = input
            // A missing Content-Length header gives -1, which is passed on as a Long length.
            val length = openedConnection.getHeaderFieldInt("Content-Length", -1).toLong()
            (listener as DownloadCallback12).onResponse(input, length)
        } catch (e: IOException) {
            // An HTTP status error reports its status code. Any other IOException reports 0.
            // Non-IO exceptions skip onError and go to run()'s filter.
            val code = if (e is HttpStatusException2) e.statusCode else 0
            (listener as DownloadCallback12).onError(code, e)
        } finally {
            // Cleanup runs on both success and failure. A failure to close is only printed, and
            // the connection is always disconnected if it was opened.
            if (stream != null) {
                try {
                    stream.close()
                } catch (e: IOException) {
                    ViewUtils5.printException(e)
                }
            }
            connection?.disconnect()
        }
    }
    // taskId=17
    private fun reportDownloadStart() {
        // Job 17 logs the start of a gift resource download. Each field falls back to a default
        // when its source is null: -1 for time and type, "" for strings, "unknown" for format.
        val assetData = firstArg as GiftAssetData?
        val startTime = if (assetData != null) assetData.requestTime else -1L
        val assetsModel = secondArg as AssetsModel?
        val resourceType = if (assetsModel != null) assetsModel.resourceType else -1
        var isOwnSend = 0
        // The url list is rendered with Arrays.toString. For example, two urls become "[u1, u2]",
        // and a missing list becomes "".
        val urlList = assetsModel?.resourceModel?.urlList?.let { Arrays.toString(it.toTypedArray()) } ?: ""
        // The gift id prefers the asset data, then the assets model, and is 0 when both are null.
        val giftId = if (assetData != null) assetData.giftId else if (assetsModel != null) assetsModel.id else 0L
        val uri = assetsModel?.resourceByteVC1Model?.uri ?: ""
        val format = if (assetsModel == null) "unknown" else assetsModel.getResourceFormat(assetData?.formatKey) ?: "unknown"
        val size = if (assetsModel != null) assetsModel.size else 0L
        val formatKey = assetData?.formatKey ?: ""
        val immediateDownload = assetsModel != null && assetsModel.immediateDownload
        // Cost and speed are always 0 in a start event.
        val initialCost: Long = 0L
        val initialSpeed: Long = 0L
        @Suppress("UNCHECKED_CAST")
        val extra = thirdArg as Map<String, String?>
        // The "is_own_send" extra is used only when it parses as an integer. Absent or non-numeric
        // text leaves isOwnSend at 0.
        val isOwnSendText = extra["is_own_send"]
        if (isOwnSendText != null) {
            val value = NumberParsingJvm.parseIntOrNull(isOwnSendText)
            if (value != null) {
                isOwnSend = value
            }
        }
        val isReceiverText = extra["is_receiver"]
        if (isReceiverText != null) {
            NumberParsingJvm.parseIntOrNull(isReceiverText)
        }
        // The role suffix is chosen in order: self, then anchor, then guest. When a role matches
        // and the fluency setting is on, only the role event is logged. When the setting is off,
        // the plain "" event at the end is logged as well, giving two events.
        if (isOwnSend == 1) {
            GiftLogger.logDownloadStart(0, resourceType, 0, giftId, startTime, size, initialCost, initialSpeed, "_self", format, uri, urlList, formatKey, extra, immediateDownload)
            if (GiftReceiveFlowFluencyOptSetting.INSTANCE.getEnabled()) {
                return
            }
        } else if (AnchorChecker.isAnchor()) {
            GiftLogger.logDownloadStart(0, resourceType, 0, giftId, startTime, size, initialCost, initialSpeed, "_anchor", format, uri, urlList, formatKey, extra, immediateDownload)
            if (GiftReceiveFlowFluencyOptSetting.INSTANCE.getEnabled()) {
                return
            }
        } else if (LinkMicUtils2.isGuest()) {
            GiftLogger.logDownloadStart(0, resourceType, 0, giftId, startTime, size, initialCost, initialSpeed, "_guest", format, uri, urlList, formatKey, extra, immediateDownload)
            if (GiftReceiveFlowFluencyOptSetting.INSTANCE.getEnabled()) {
                return
            }
        }
        GiftLogger.logDownloadStart(0, resourceType, 0, giftId, startTime, size, initialCost, initialSpeed, "", format, uri, urlList, formatKey, extra, immediateDownload)
    }

    /**
     * The task id is prefixed to the default Object string, so job 13 prints as "13_" followed by
     * the class name and hash.
     */
    override fun toString(): String {
        return "" + taskId +"_"+ super.toString()
    }

    /**
     * taskId values outside 0 to 17 match no branch, and run() returns without doing anything.
     */
    override fun run() {
        when (taskId) {
            0x0 -> {
                TraceLogger.begin("DefaultCommentPageContainerFragment\$Companion@ba4d.getCommentListFragmentByAutoAddLayout\$2")
                try {
                    // Job 0 opens the comment list only if the boxed fragment exists and is added.
                    // The box is read a second time for the call, and false is passed as the last
                    // argument.
                    val element = (firstArg as ValueBox<*>).element as DefaultCommentPageContainerFragment?
                    if (element != null && element.isAdded()) {
                        val element1 = (firstArg as ValueBox<*>).element as DefaultCommentPageContainerFragment?
                        element1?.openCommentList(secondArg as Aweme?, thirdArg as CommentPageParams?, java.lang.Boolean.valueOf(false))
                    }
                } catch (th: Throwable) {
                    // When the filter accepts the throwable, it is dropped and the trace end below
                    // still runs. When it does not, the throwable is rethrown and the end call is
                    // not reached.
                    if (ExceptionFilter.filter(th)) {
                    } else {
                        throw th
                    }
                }
                TraceLogger.end("DefaultCommentPageContainerFragment\$Companion@ba4d.getCommentListFragmentByAutoAddLayout\$2")
                return
            }
            0x1 -> {
                TraceLogger.begin("StickerButtonPanel@24f3.updatePanelInfo\$1\$1\$1")
                try {
                    bindStickerPanelView()
                } catch (th2: Throwable) {
                    if (ExceptionFilter.filter(th2)) {
                    } else {
                        throw th2
                    }
                }
                TraceLogger.end("StickerButtonPanel@24f3.updatePanelInfo\$1\$1\$1")
                return
            }
            0x2 -> {
                TraceLogger.begin("MusicRecordService@49d8.showProgressDialog\$1L")
                // This job runs without a try block, so any exception from it propagates and the
                // trace end is skipped.
                showProgressDialog()
                TraceLogger.end("MusicRecordService@49d8.showProgressDialog\$1L")
                return
            }
            0x3 -> {
                TraceLogger.begin("MusicDetailAwemeListFragment@91bc.setDataAfterLoadMore\$1")
                try {
                    setDataAfterLoadMore()
                } catch (th3: Throwable) {
                    if (ExceptionFilter.filter(th3)) {
                    } else {
                        throw th3
                    }
                }
                TraceLogger.end("MusicDetailAwemeListFragment@91bc.setDataAfterLoadMore\$1")
                return
            }
            0x4 -> {
                TraceLogger.begin("MusicDetailNavBarAssem\$SearchAction@5963.initAction\$1")
                try {
                    initAction()
                } catch (th4: Throwable) {
                    if (ExceptionFilter.filter(th4)) {
                    } else {
                        throw th4
                    }
                }
                TraceLogger.end("MusicDetailNavBarAssem\$SearchAction@5963.initAction\$1")
                return
            }
            0x5 -> {
                TraceLogger.begin("TTSVoiceRecordService@cfdb.startRecord\$1\$showLoading\$1")
                try {
                    showTtsLoading()
                } catch (th5: Throwable) {
                    if (ExceptionFilter.filter(th5)) {
                    } else {
                        throw th5
                    }
                }
                TraceLogger.end("TTSVoiceRecordService@cfdb.startRecord\$1\$showLoading\$1")
                return
            }
            0x6 -> {
                TraceLogger.begin("VoiceConversionRecordService@2919.startRecord\$1\$showLoading\$1")
                try {
                    showVoiceConversionLoading()
                } catch (th6: Throwable) {
                    if (ExceptionFilter.filter(th6)) {
                    } else {
                        throw th6
                    }
                }
                TraceLogger.end("VoiceConversionRecordService@2919.startRecord\$1\$showLoading\$1")
                return
            }
            0x7 -> {
                TraceLogger.begin("PollDetailFragment@7a49.tryLoadFromSaveData\$1")
                try {
                    tryLoadFromSaveData()
                } catch (th7: Throwable) {
                    if (ExceptionFilter.filter(th7)) {
                    } else {
                        throw th7
                    }
                }
                TraceLogger.end("PollDetailFragment@7a49.tryLoadFromSaveData\$1")
                return
            }
            0x8 -> {
                TraceLogger.begin("LynxAsyncManager@e24a.preLayout\$2L")
                // Job 8 is not filtered. An exception from the executor or layout runner
                // propagates out of run().
                preLayout()
                TraceLogger.end("LynxAsyncManager@e24a.preLayout\$2L")
                return
            }
            0x9 -> {
                TraceLogger.begin("MusicGuide2StoryControl@eb2f.endIntroAnim\$1")
                try {
                    endIntroAnim()
                } catch (th8: Throwable) {
                    if (ExceptionFilter.filter(th8)) {
                    } else {
                        throw th8
                    }
                }
                TraceLogger.end("MusicGuide2StoryControl@eb2f.endIntroAnim\$1")
                return
            }
            0xa -> {
                TraceLogger.begin("MusicGuide2StoryControl@eb2f.showExitAnim\$1")
                try {
                    showExitAnim()
                } catch (th14: Throwable) {
                    if (ExceptionFilter.filter(th14)) {
                    } else {
                        throw th14
                    }
                }
                TraceLogger.end("MusicGuide2StoryControl@eb2f.showExitAnim\$1")
                return
            }
            0xb -> {
                TraceLogger.begin("BulletinShareMusicPlayViewModel@66e2.playMusic\$2\$1")
                try {
                    playMusic()
                } catch (th9: Throwable) {
                    if (ExceptionFilter.filter(th9)) {
                    } else {
                        throw th9
                    }
                }
                TraceLogger.end("BulletinShareMusicPlayViewModel@66e2.playMusic\$2\$1")
                return
            }
            0xc -> {
                TraceLogger.begin("BaseDownloadOnAwemeAction@2297.startExecuteDownloadAction\$2\$3\$1")
                try {
                    startExecuteDownloadAction()
                } catch (th10: Throwable) {
                    if (ExceptionFilter.filter(th10)) {
                    } else {
                        throw th10
                    }
                }
                TraceLogger.end("BaseDownloadOnAwemeAction@2297.startExecuteDownloadAction\$2\$3\$1")
                return
            }
            0xd -> {
                TraceLogger.begin("GiftResourceManager@58b9.onFailure\$1L")
                // Job 13 also runs unfiltered, so an exception from a listener aborts the
                // remaining notifications and the counter updates.
                onFailure()
                TraceLogger.end("GiftResourceManager@58b9.onFailure\$1L")
                return
            }
            0xe -> {
                TraceLogger.begin("CommerceMusicUtils@e6e.addFullVisibilityListener\$1")
                try {
                    addFullVisibilityListener()
                } catch (th11: Throwable) {
                    if (ExceptionFilter.filter(th11)) {
                    } else {
                        throw th11
                    }
                }
                TraceLogger.end("CommerceMusicUtils@e6e.addFullVisibilityListener\$1")
                return
            }
            0xf -> {
                // Job 15 is neither traced nor filtered.
                onMusicReady()
                return
            }
            0x10 -> {
                TraceLogger.begin("HttpUrlConnectionDownloader@ed4f.download\$1")
                try {
                    download()
                } catch (th12: Throwable) {
                    if (ExceptionFilter.filter(th12)) {
                    } else {
                        throw th12
                    }
                }
                TraceLogger.end("HttpUrlConnectionDownloader@ed4f.download\$1")
                return
            }
            0x11 -> {
                TraceLogger.begin("LiveGiftResourceManageDownloadProducer@638b.reportDownloadStart\$1")
                try {
                    reportDownloadStart()
                } catch (th13: Throwable) {
                    if (ExceptionFilter.filter(th13)) {
                    } else {
                        throw th13
                    }
                }
                TraceLogger.end("LiveGiftResourceManageDownloadProducer@638b.reportDownloadStart\$1")
                return
            }
        }
    }

    /**
     * The search action's width is set to fill the gap between the back action and the share
     * action, or the screen edge when share is hidden. The check is RTL-aware, and the search
     * action is then shown and its impression events logged.
     */
    private fun layoutSearchBar() {
        val navBar = firstArg as TuxNavBar
        val context = secondArg as Context
        val musicInfo = thirdArg as MusicDetailHolder2
        // The location arrays start at zeros, so a missing action is treated as sitting at x 0.
        val iArr = IntArray(2)
        val text2 = navBar.findActionView("back")
        val iArr2 = IntArray(2)
        val text3 = navBar.findActionView("share_music")
        if (text3 != null) {
            text3.getLocationOnScreen(iArr2)
        }
        if (text2 != null) {
            text2.getLocationOnScreen(iArr)
        }
        // width is the 2 dp gap. It is used both in the width subtraction and as the start margin
        // below.
        val width = DimensionUtils2.px(DpConverter2.toPx(2))
        val width2: Int
        if (!RtlUtils4.isRtl(context)) {
            // In LTR, the free space begins at the right edge of the back action. For example,
            // with back at x 0 and width 120, share at x 900, and a 2 dp and 4 dp that come to 6
            // and 12 px, the width is 900 - 120 - 6 - 12 = 762.
            val start = iArr[0] + (if (text2 != null) text2.getWidth() else 0)
            width2 = if (text3 != null && text3.getVisibility() == View.VISIBLE) {
                iArr2[0] - start - width - DimensionUtils2.px(DpConverter2.toPx(4))
            } else {
                val px = DimensionUtils2.px(DpConverter2.toPx(16))
                // Without a visible share action, the right bound is the screen width minus a
                // further 16 dp margin.
                ScreenUtils10.getScreenWidth(context) - start - width - DimensionUtils2.px(DpConverter2.toPx(4)) - px
            }
        } else {
            val intValue: Int
            val intValue2: Int
            if (text3 != null && text3.getVisibility() == View.VISIBLE) {
                // In RTL the back action is on the right, so the free space runs from share's
                // right edge up to back's left x.
                val end = iArr2[0] + text3.getWidth()
                intValue = iArr[0] - end - width
                intValue2 = DimensionUtils2.px(DpConverter2.toPx(4))
            } else {
                intValue2 = DimensionUtils2.px(DpConverter2.toPx(16))
                // In RTL without share, the space runs from the screen's left edge up to back's x,
                // less the 2 dp, 4 dp and 16 dp margins.
                intValue = iArr[0] - width - DimensionUtils2.px(DpConverter2.toPx(4))
            }
            width2 = intValue - intValue2
        }
        // -2 is WRAP_CONTENT for the height. Gravity 16 is Gravity.CENTER_VERTICAL, and the 2 dp
        // gap becomes the start margin.
        val layoutParams = LinearLayout.LayoutParams(width2, -2)
        layoutParams.gravity = 16
        layoutParams.setMarginStart(width)
        val text4 = navBar.findActionView("search")
        if (text4 != null) {
            ViewUtils5.setLayoutParams(text4, layoutParams)
        }
        val text5 = navBar.findActionView("search")
        if (text5 != null) {
            // A visibility value of 0 is View.VISIBLE, so the search action is shown only after
            // its size is set.
            ViewUtils5.setVisibility(0, text5)
        }
        val music = musicInfo.musicDetail.music
        var imprId2 = ""
        val word = music?.musicSearchHintInfo?.word ?: ""
        val music2 = musicInfo.musicDetail.music
        val wordId = music2?.musicSearchHintInfo?.wordId ?: ""
        // Both impression events are sent only when the music has a non-empty search hint word.
        // Missing hint info yields "" and suppresses both events.
        if (StringParser.isNotEmpty(word)) {
            val logPb = musicInfo.musicDetail.logPb
            // The impression id falls back to "" when the log payload or its id is null, and the
            // same rule is applied again for the second event.
            val imprId = logPb?.imprId ?: ""
            val builder = ParamsBuilder()
            builder.putSanitized("impr_id", imprId)
            builder.putInt(1, "words_num")
            builder.putSanitized("search_position", "single_song")
            builder.putSanitized("words_source", "search_bar_outer")
            builder.putSanitized("position_type", "singlesong_searchbox")
            // The first event records one word shown in the outer search bar of the single-song
            // page. The second event below adds the word text and word id.
            EventLogger13.trackEventAll("trending_show", builder.params)
            val logPb2 = musicInfo.musicDetail.logPb
            if (logPb2 != null) {
                val id = logPb2.imprId
                if (id != null) {
                    imprId2 = id
                }
            }
            val builder2 = ParamsBuilder()
            builder2.putSanitized("words_source", "search_bar_outer")
            builder2.putSanitized("words_content", word)
            builder2.putSanitized("search_position", "single_song")
            builder2.putSanitized("impr_id", imprId2)
            builder2.putSanitized("group_id", wordId)
            builder2.putSanitized("position_type", "singlesong_searchbox")
            EventLogger13.trackEventAll("trending_words_show", builder2.params)
        }
    }

}
