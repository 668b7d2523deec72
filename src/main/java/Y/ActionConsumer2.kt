/*
 * Dispatches one consumed value to one of nineteen handlers, chosen by a fixed integer, for
 * disk-cache settings screens, concat-finished navigation from recording to editing, import decode
 * metrics, music recommendation tracking, publish task timeouts, photo label responses, title
 * sensitivity sync and frame upload. The two captured objects sit in the fields first and second,
 * and the value passed to accept is whatever the upstream source emits. Each handler casts those
 * three to the types it expects, so a kind must be paired with matching captures. Most handlers
 * wrap their work in TraceLogger.begin and TraceLogger.end calls with the same label.
 */
package Y

import app.ui.ActivityComponentState
import app.ui.ArtistAccess
import app.ui.AccountSessionHolder
import app.ui.CacheItemType
import app.ui.CanvasUtils
import app.ui.CellView
import app.ui.ChooseMusicApi2
import app.ui.ClipInfo2
import app.ui.CoinTaskDialog
import common.CollectionUtils
import common.CommerceStickerState
import app.ui.ComponentRegistry6
import common.ConcatFinishedData
import common.ConcatFinishedEvent
import common.Consumer2
import app.ui.ContentCheckManager
import common.CreativeServices
import app.ui.DialogBuilder6
import common.DialogConfigurator
import common.DisposableHandle
import app.ui.EditActionArgument
import app.ui.EditLogger
import app.ui.EditModelUtils
import app.ui.EditRootScene
import app.ui.EditorProAnchorUtils
import app.ui.EditorProRecordFinishArgument
import app.ui.ErrorCategory4
import app.ui.EventLogHelper
import app.ui.EventParams7
import common.EventParamsFactory
import app.ui.EventTracker43
import app.ui.ExportResult
import app.ui.ExtractCallback
import app.ui.FileNameHelper
import app.ui.FileUtils5
import app.ui.ImportIndexInfo
import common.LabelRequestError
import app.ui.LazyLoadModeConfig
import app.ui.LazyLoadModeUtils
import app.ui.LighteningGoNextAction
import app.ui.LiveDataObserverBinder
import common.LocalFile
import app.ui.LogForwarder
import app.ui.LogTag5
import app.ui.LogTags3
import common.LoggedInUser
import common.ModelCache
import app.ui.ModelLoader
import app.ui.MusicListParams2
import app.ui.ParamsBuilder2
import app.ui.PathScene
import common.PerformanceMonitor
import app.ui.PipRecordAction
import app.ui.PublishPanelController
import app.ui.PublishScope
import app.ui.PublishTask2
import app.ui.RecordEndRequest
import common.RecordErrorMonitor
import app.ui.RecordPageComponents
import common.RecordState
import app.ui.SensitiveTitleChecker
import app.ui.ShootContextUtils
import app.ui.ShortVideoHolder
import app.ui.SocialEditRootScene
import common.StringBuilderUtils
import app.ui.StringUtils7
import common.StructUtils
import app.ui.TaskCallback3
import common.TaskError
import common.TaskResult
import common.TemplateExportCallback
import app.ui.TextSheetBuilder
import app.ui.ToastHelper7
import app.ui.ToolbarView2
import app.ui.ToolsLog
import app.ui.TraceLogger
import app.ui.UserNameUtils
import app.ui.ValueBox
import app.ui.VideoInfo5
import common.VideoProcessor
import app.ui.VideoPublishEditView2
import app.ui.ViewUtils5
import app.ui.WaitUploadParamsTask

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.commerce.tools.sticker.service.ICommerceToolsStickerService
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData
import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct
import com.ss.android.ugc.aweme.discover.model.TaskMentionedUser
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.kids.setting.items.clearcache.KidsDiskClearActivity
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.setting.ContentCheckPermissionResponse
import com.ss.android.ugc.aweme.setting.page.diskmanager.compose.DiskManagerSettingsVM
import com.ss.android.ugc.aweme.shortvideo.GoNextFactoryFactory
import com.ss.android.ugc.aweme.shortvideo.ShortVideoShootUtilsKt
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.AVTextExtraStructHelper
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RequestLabelResponse
import com.ss.android.ugc.tiktok.lite.R
import com.tt.appbrandimpl.PublishExtra

import java.math.BigDecimal
import java.util.Collections

import kotlin.jvm.internal.AwS374S0200000_15
import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.AwS576S0100000_14
import kotlin.jvm.internal.AwS577S0100000_15
import kotlin.jvm.internal.AwS60S1000000_15
import kotlin.text.a0
import kotlin.text.u

import app.effect.panel.EffectPanelView

import serialization.GsonHolder

/**
 * The constructor stores its first argument in second and its second argument in first, so callers
 * must pass captures in that swapped order; kind never changes after construction.
 */
class ActionConsumer2(o: Any?, o1: Any?, i: Int) : Consumer2 {
    /**
     * Selects the handler in accept; a value outside 0 to 18 makes accept return without doing
     * anything.
     */
    val kind: Int = i
    /**
     * Holds the constructor's second argument, which is usually the owning object (view model,
     * factory, action, task or callback) that a handler acts on.
     */
    var first: Any? = o1
    /**
     * Holds the constructor's first argument, usually the secondary capture such as a Context,
     * view, event or follow-up callback.
     */
    var second: Any? = o
    /**
     * Passes this instance and the emitted value to the handler chosen by kind. Every handler
     * casts with as, so a null or wrongly typed capture or value throws from inside the handler
     * rather than being skipped.
     */
    override fun accept(o: Any) {
        when (kind) {
            0 -> accept0(this, o)
            1 -> accept1(this, o)
            2 -> accept2(this, o)
            3 -> accept3(this, o)
            4 -> accept4(this, o)
            5 -> accept5(this, o)
            6 -> accept6(this, o)
            7 -> accept7(this, o)
            8 -> accept8(this, o)
            9 -> accept9(this, o)
            10 -> accept10(this, o)
            11 -> accept11(this, o)
            12 -> accept12(this, o)
            13 -> accept13(this, o)
            14 -> accept14(this, o)
            15 -> accept15(this, o)
            16 -> accept16(this, o)
            17 -> accept17(this, o)
            18 -> accept18(this, o)
            else -> { }
        }
    }

    /**
     * Writes the emitted size string as the row title of the captured CellView; second must be a
     * CellView and the value must be a String.
     */
    private fun accept0(self: ActionConsumer2, it: Any) {
        TraceLogger.begin("KidsDiskClearActivity@a293.showModuleSize\$2")
        val size = it as String
        val cell = self.second as CellView
        KidsDiskClearActivity.setRowTitle(cell, size)
        TraceLogger.end("KidsDiskClearActivity@a293.showModuleSize\$2")
    }

    /**
     * Pushes a new state into the captured DiskManagerSettingsVM, built from the captured Context
     * and the view model. Handlers 1 to 4 differ only in the trailing integer given to
     * AwS374S0200000_15 and in their trace labels.
     */
    private fun accept1(self: ActionConsumer2, it: Any) {
        TraceLogger.begin("DiskManagerSettingsVM@985e.clickCleanCache\$clickAction\$1\$invoke\$3")
        val viewModel = self.first as DiskManagerSettingsVM
        viewModel.setState(AwS374S0200000_15(self.second as Context, viewModel, 22))
        TraceLogger.end("DiskManagerSettingsVM@985e.clickCleanCache\$clickAction\$1\$invoke\$3")
    }

    /**
     * Same as handler 1 apart from the integer passed to AwS374S0200000_15 and the trace label;
     * the emitted value is ignored.
     */
    private fun accept2(self: ActionConsumer2, it: Any) {
        TraceLogger.begin("DiskManagerSettingsVM@985e.clickCleanCache\$clickAction\$1\$invoke\$4")
        val viewModel = self.first as DiskManagerSettingsVM
        viewModel.setState(AwS374S0200000_15(self.second as Context, viewModel, 23))
        TraceLogger.end("DiskManagerSettingsVM@985e.clickCleanCache\$clickAction\$1\$invoke\$4")
    }

    /**
     * Same shape as handlers 1 and 2, traced under the download-cleaning label, with its own
     * trailing integer; the emitted value is ignored.
     */
    private fun accept3(self: ActionConsumer2, it: Any) {
        TraceLogger.begin("DiskManagerSettingsVM@985e.clickCleanDownload\$clickAction\$1\$invoke\$3")
        val viewModel = self.first as DiskManagerSettingsVM
        viewModel.setState(AwS374S0200000_15(self.second as Context, viewModel, 24))
        TraceLogger.end("DiskManagerSettingsVM@985e.clickCleanDownload\$clickAction\$1\$invoke\$3")
    }

    /**
     * Same shape as handler 3 with a different trailing integer; second must be a Context and
     * first a DiskManagerSettingsVM.
     */
    private fun accept4(self: ActionConsumer2, it: Any) {
        TraceLogger.begin("DiskManagerSettingsVM@985e.clickCleanDownload\$clickAction\$1\$invoke\$4")
        val viewModel = self.first as DiskManagerSettingsVM
        viewModel.setState(AwS374S0200000_15(self.second as Context, viewModel, 25))
        TraceLogger.end("DiskManagerSettingsVM@985e.clickCleanDownload\$clickAction\$1\$invoke\$4")
    }

    /**
     * Handles a finished concat for GoNextFactoryFactory. It first picks the video and audio
     * paths, then on a non-negative result code it updates camera state and navigates to a
     * pip-record or export screen. On a negative code it reports diagnostics and shows a toast. A
     * missing record data outside stitch mode aborts with a dialog instead.
     */
    private fun accept5(self: ActionConsumer2, it: Any) {
        val factory = self.first as GoNextFactoryFactory
        val event = self.second as ConcatFinishedEvent
        val concatData = it as ConcatFinishedData
        TraceLogger.begin("GoNextFactoryFactory@2bad.doConcatFinishedEvent\$1L")
        ShortVideoHolder.helper.step("av_video_edit", "fetchMusicBeanEnd")
        val waveBean = concatData.getMusicWaveBean()
        val recordData = concatData.getRecordData()
        // Read once so that every later exit path, including the early return, can flush with the
        // same decision.
        val shouldRecord = MethodIDManager.shouldRecord(71916)
        val code = event.resultCode
        val videoPath: String?
        val audioPath: String?
        if (recordData == null) {
            // Without record data and outside stitch mode, recording is ended, both progress
            // indicators are hidden, interaction is restored and a dialog is shown before
            // returning, so no navigation happens.
            if (!factory.shortVideoContext.isStitchMode()) {
                factory.recordControl.endRecord(RecordEndRequest("go edit activity"))
                factory.recordControl.showProgress(false)
                factory.progressControl.showProgress(false)
                factory.recordControl.setInteractive(true)
                val activity = factory.activity
                val builder = TextSheetBuilder(activity)
                builder.setTitle(R.string.yj9)
                builder.setMessage(R.string.yj7)
                val buttons = DialogBuilder6(activity)
                // The positive button gets ActionClickListener with the factory and 0; the
                // negative button has no listener, and setting stackButtons before assigning
                // buttons to the builder means the dialog is built with stacked buttons.
                buttons.setPositiveButton(R.string.yj8, ActionClickListener(factory, 0))
                buttons.setNegativeButton(R.string.ek3, null)
                buttons.stackButtons = true
                builder.buttons = buttons
                CoinTaskDialog(builder).show()
                LogForwarder.logMessage("recordData is null")
                if (shouldRecord) {
                    MethodIDManager.flush()
                }
                // Ending the trace before the early return keeps begin and end paired for this
                // label.
                TraceLogger.end("GoNextFactoryFactory@2bad.doConcatFinishedEvent\$1L")
                return
            }
            videoPath = event.videoPath
            audioPath = event.audioPath
            EditLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("goEditActivity ev.getVideoPath = ").append(videoPath)))
        } else if (!factory.shortVideoContext.isStitchMode()) {
            // first enabled segment that has both paths, else the event's paths
            var videoPathVar: String? = event.videoPath
            // The event paths serve as the fallback when no segment qualifies.
            var audioPathVar: String? = event.audioPath
            // Takes the first segment that is enabled and has both paths. For segments [disabled
            // with both paths, enabled with null video path, enabled with both paths], the third
            // one supplies both paths; if none qualifies, the event paths are kept.
            for (model: MultiEditVideoSegmentRecordData in recordData.curMultiEditVideoRecordData.segmentDataList) {
                if (model.enable && model.audioPath != null && model.videoPath != null) {
                    audioPathVar = model.audioPath
                    videoPathVar = model.videoPath
                    break
                }
            }
            videoPath = videoPathVar
            audioPath = audioPathVar
            EditLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("goEditActivity segmentDataList.get(0) video path = ").append(videoPath)))
        } else {
            videoPath = event.videoPath
            audioPath = event.audioPath
            EditLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("goEditActivity ev.getVideoPath = ").append(videoPath)))
        }
        ToolsLog.info(LogTag5.RECORD, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onConcatFinished:").append(code)))
        // A non-negative result code counts as a successful concat and is logged with level 0;
        // negative codes take the failure branch below.
        if (code >= 0) {
            EventLogHelper.logWithLevel("aweme_concat_success_rate", 0, null)
            val context = factory.shortVideoContext
            // Copies the extract-frames model from the camera's current record state into the
            // shared context before the editor argument is built, so the next screen sees it.
            val recordState = factory.cameraApi.getRecordState() as RecordState
            val extractFramesModel = recordState.extractFramesModel
            context.cameraComponentModel.extractFramesModel = extractFramesModel
            val latestUsedZoomValue = factory.shortVideoContext.cameraComponentModel.latestUsedZoomValue
            // The float zoom is widened to double and rounded to one decimal with half-up
            // rounding. 1.25f is exact in binary and becomes 1.3, while 1.05f is stored as
            // 1.0499999523… and becomes 1.0.
            val bigDecimal = BigDecimal(latestUsedZoomValue.toDouble())
            val roundingMode = BigDecimal.ROUND_HALF_UP
            val scale = bigDecimal.setScale(1, roundingMode)
            val floatValue = scale.toFloat()
            val context1 = factory.shortVideoContext
            context1.currentZoomValue = floatValue
            // The title is filled in before onGoNext and before EditActionArgument captures the
            // context, so the editor receives the filled title.
            GoNextFactoryFactory.fillTitle(factory.activity, context1)
            factory.recordControl.onGoNext()
            // Built ahead of the branch but used only by the export navigations; the pip-record
            // branches build EditorProRecordFinishArgument instead.
            val editActionArgument = EditActionArgument(factory.recordControl.getRecordMode(), factory.startTime, factory.shortVideoContext, factory.cameraApi.getCurrentMusic(), waveBean, recordData, videoPath, audioPath)
            // Sets the global commerce-sticker flag from the service's check of the recorded
            // durations, before any navigation reads it.
            CommerceStickerState.enabled = ServiceManager.get().getService(ICommerceToolsStickerService::class.java).hasCommerceSticker(factory.shortVideoContext.cameraComponentModel.mDurings)
            val context2 = factory.shortVideoContext
            val cameraComponentModel = context2.cameraComponentModel
            // Taken in editor-pro record mode when not retaking and when the editor-pro scheme has
            // no scene; it leads to PipRecordAction with a non-retake argument (false, index -1).
            if (cameraComponentModel.isEditorProRecordMode && !cameraComponentModel.isRetakeMode && !EditorProAnchorUtils.hasScene(context2.creativeModel.editorProSchemeModel)) {
                val segmentConfig = factory.shortVideoContext.cameraComponentModel.getSegmentConfig()
                val context3 = factory.shortVideoContext
                val cameraComponentModel1 = context3.cameraComponentModel
                val jts = EditorProRecordFinishArgument(context3, false, recordData, segmentConfig, false, -1, cameraComponentModel1.editorProRecordUsedForPip, cameraComponentModel1.isFromEditorProNows)
                // The record page components may be absent from the container; in that case the
                // toolbar adjustments are skipped, but the preview is still hidden and navigation
                // still happens.
                val components = factory.diContainer.findOrNull(null, RecordPageComponents::class.java) as RecordPageComponents?
                if (components != null) {
                    val lazyLoadModeConfig = factory.diContainer.findOrNull("lazyControlProgressConfig", LazyLoadModeConfig::class.java) as LazyLoadModeConfig?
                    if (lazyLoadModeConfig != null && LazyLoadModeUtils.isLazyLoadAllowed(lazyLoadModeConfig) == true) {
                        ComponentRegistry6.whenAvailable(factory.diContainer, ArtistAccess::class.java) { newInstance -> newInstance.setVisibility(8) }
                    } else {
                        val flashMode = components.getFlashEvent().getCurrent() as ArtistAccess?
                        flashMode?.setVisibility(8)
                    }
                    // Each component state may hold no current value, so each call is guarded with
                    // ?. and a missing component is simply skipped.
                    val previewMode = components.getPreviewState().getCurrent() as ToolbarView2?
                    previewMode?.refresh()
                    val effectModel = components.getEffectState().getCurrent() as ChooseMusicApi2?
                    effectModel?.setButtonsVisible(false, false, false)
                    val speedState = components.getSpeedEvent().getCurrent() as ActivityComponentState?
                    speedState?.showDockBar(false)
                    val timerState = components.getTimerConfig().getCurrent() as VideoPublishEditView2?
                    timerState?.setShowing(false)
                }
                ViewUtils5.setVisibility(8, factory.cameraApi.getPreviewView())
                factory.navigator.navigate(PipRecordAction(factory.activity, jts))
            } else if (factory.shortVideoContext.isRetakeShoot()) {
                val retakeContext = factory.shortVideoContext.getRetakeContext()
                if (retakeContext == null) {
                    ToolsLog.error(LogTag5.RECORD, "VideoRecordActivity retake mode! context is null")
                    factory.navigator.navigate(ExportResult(factory.activity, editActionArgument))
                } else {
                    ViewUtils5.setVisibility(8, factory.cameraApi.getPreviewView())
                    val retakeIndex = retakeContext.retakeIndex
                    val segmentConfig = factory.shortVideoContext.cameraComponentModel.getSegmentConfig()
                    // Segment edits are copied into the record data only when it exists, right
                    // before the retake argument carries it along with the retake index.
                    if (recordData != null) {
                        recordData.editSegments = factory.shortVideoContext.getEditSegments()
                    }
                    val context4 = factory.shortVideoContext
                    val jts = EditorProRecordFinishArgument(context4, false, recordData, segmentConfig, true, retakeIndex, context4.cameraComponentModel.editorProRecordUsedForPip, retakeContext.originFromNowsPage)
                    factory.navigator.navigate(PipRecordAction(factory.activity, jts))
                }
            } else {
                factory.navigator.navigate(ExportResult(factory.activity, editActionArgument))
            }
            // Runs after whichever navigation was chosen: progress is hidden, recording is flagged
            // off, and the effect panel status view is hidden when the context asks for a reset.
            factory.progressControl.showProgress(false)
            factory.cameraApi.setRecording(false)
            if (factory.shortVideoContext.shouldResetEffectPanel()) {
                val effectPanelView = factory.diContainer.require(EffectPanelView::class.java, null)
                effectPanelView.getStatusView().hide()
            }
            if (shouldRecord) {
                MethodIDManager.flush()
            }
        } else {
            // A missing path counts as a non-existing file, so the report still has both flags.
            val isVideoExist = if (videoPath != null) LocalFile(videoPath).exists() else false
            val isAudioExist = if (audioPath != null) LocalFile(audioPath).exists() else false
            // Checks the first segment fragment file built from the workspace segment directory
            // plus "1_frag_v"; the key firstSegmentPath receives its existence flag, not the path.
            val str = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(factory.shortVideoContext.cameraComponentModel.mWorkspace.getSegmentDir()).append("1_frag_v"))
            val localFile = LocalFile(str)
            val firstSegmentPath = localFile.exists()
            val firstSegmentLength = localFile.length()
            val mHardEncode = factory.shortVideoContext.cameraComponentModel.mHardEncode
            val mBuilder = ParamsBuilder2()
            val map = mBuilder.params
            map.put("errorCode", code)
            map.put("videoPath", videoPath)
            map.put("audioPath", audioPath)
            map.put("videoFileExists", isVideoExist.toString())
            map.put("audioFileExists", isAudioExist.toString())
            map.put("firstSegmentPath", firstSegmentPath.toString())
            map.put("firstSegmentLength", firstSegmentLength.toString())
            map.put("hardEncode", mHardEncode.toString())
            map.put("abParam", true)
            EventLogHelper.logWithLevel("aweme_concat_success_rate", 1, mBuilder.build())
            // The default message is R.string.fcp formatted with the code; codes -10021 and -2000
            // switch to R.string.g_g instead.
            var result = factory.activity.getString(R.string.fcp, code)
            if (code == -10021 || code == -2000) {
                val anyContext: Context? = factory.activity
                if (anyContext != null) {
                    result = anyContext.getString(R.string.g_g)
                }
            }
            val toastBuilder = CreativeToastBuilder()
            toastBuilder.message(result)
            toastBuilder.isTuxToastLegacy(true)
            // Shows the toast through ToastHelper7 with the fixed argument 3071, then hides
            // progress and reports the failure with the raw result code.
            ToastHelper7.show(factory.activity, 3071, toastBuilder)
            factory.progressControl.showProgress(false)
            RecordErrorMonitor.report("record_error", "2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("concat failed , ve result = ").append(event.resultCode)))
            if (shouldRecord) {
                MethodIDManager.flush()
            }
        }
        TraceLogger.end("GoNextFactoryFactory@2bad.doConcatFinishedEvent\$1L")
    }

    /**
     * Reports video decode information for EditRootScene once import info arrives; the emitted
     * value must be an ImportVideoInfo and second an ImportIndexInfo.
     */
    private fun accept6(self: ActionConsumer2, it: Any) {
        TraceLogger.begin("EditRootScene@37d3.initObserver\$4\$1")
        val importVideoInfo = it as ImportVideoInfo
        val scene = self.first as EditRootScene
        val importIndexInfo = self.second as ImportIndexInfo
        val params = EventParams7()
        // is_fast_import is 1 when EditModelUtils.isVideoNotCompressed returns false and 0 when it
        // returns true.
        params.putInt(if (!EditModelUtils.isVideoNotCompressed(scene.editModel)) 1 else 0, "is_fast_import")
        params.putBoolean("fast_import_depend_hw_decode", importVideoInfo.getFastImportDependHW())
        params.putInt(importIndexInfo.decodeType, "video_decode_type")
        params.putInt(importIndexInfo.hwSwitchSw, "video_decode_hw_switch_sw")
        PerformanceMonitor.report("tool_performance_video_decode_info", params.params)
        TraceLogger.end("EditRootScene@37d3.initObserver\$4\$1")
    }

    /**
     * Handles a recommended-music fetch result: it updates the toolbar adapter's recommendation
     * flag, posts a UI update, and reports an upload event at most once per fetch result.
     */
    private fun accept7(self: ActionConsumer2, it: Any) {
        TraceLogger.begin("EditToolbarHelper@4d74.getAIRecommendMusic\$1")
        val musicFetch = it as MusicListParams2?
        val toolbar = (self.first as LiveDataObserverBinder).getToolbar()
        if (toolbar != null) {
            val adapter = toolbar.getToolbarAdapter()
            if (adapter != null) {
                // True only for a non-null result with a non-empty music list and recType other
                // than 3; a null result clears the flag.
                val musicRec = (musicFetch != null) && !(musicFetch.musicList).isNullOrEmpty() && (musicFetch.recType != 3)
                adapter.hasRecommendMusic = musicRec
            }
        }
        val binder = self.first as LiveDataObserverBinder
        // The UI work runs on the owner's UI thread through ActionRunnable with the binder, the
        // captured view and kind 37, so the view is not touched from the consuming thread.
        binder.owner.runOnUiThread(ActionRunnable(binder, self.second as View, 37))
        val toolbar1 = (self.first as LiveDataObserverBinder).getToolbar()
        if (toolbar1 != null) {
            val adapter = toolbar1.getToolbarAdapter()
            // The toolbar is looked up again because it may have changed; the event requires the
            // flag just set, a non-null result and a non-negative uploadDuration.
            if (adapter != null && adapter.hasRecommendMusic && musicFetch != null && musicFetch.uploadDuration >= 0L) {
                val shootWay = (self.first as LiveDataObserverBinder).editModel
                val mIdBuilder = StringBuilder()
                val musicList = musicFetch.musicList
                if (!musicList.isNullOrEmpty()) {
                    // Joins music ids with commas and no trailing separator, so ids a, b and c
                    // give "a,b,c".
                    for ((i, musicModel) in (musicList as List<MusicModel>).withIndex()) {
                        if (i != 0) {
                            mIdBuilder.append(",")
                        }
                        mIdBuilder.append(musicModel.musicId)
                    }
                }
                val createShootPageParams = EventParamsFactory.createShootPageParams(shootWay)
                createShootPageParams.putString("creation_id", shootWay.creationId)
                createShootPageParams.putString("enter_from", "video_edit_page")
                // A null list reports 0 uploads; for the three-id example above it reports 3.
                createShootPageParams.putInt((musicFetch.musicList?.size ?: 0), "music_upload_num")
                createShootPageParams.putLong(musicFetch.uploadDuration, "music_upload_duration")
                createShootPageParams.putString("music_id_list", mIdBuilder.toString())
                createShootPageParams.putInt(musicFetch.recType, "music_rec_type")
                EventTracker43.trackEventAll("music_upload_done", createShootPageParams.params)
                // Setting uploadDuration to -1 makes the >= 0 check fail the next time this same
                // result is delivered, so the event is not sent twice.
                musicFetch.uploadDuration = -1L
            }
        }
        TraceLogger.end("EditToolbarHelper@4d74.getAIRecommendMusic\$1")
    }

    /**
     * Ends a custom sticker extraction without success: the callback is told false first, then the
     * model cache is cleared and the model loader stopped; the emitted value is ignored.
     */
    private fun accept8(self: ActionConsumer2, it: Any) {
        TraceLogger.begin("CustomStickerExtractor@41db.start\$2")
        val callback = self.first as ExtractCallback
        callback.onFinish(false)
        val modelLoader = self.second as ModelLoader
        ModelCache.clear()
        modelLoader.stop()
        TraceLogger.end("CustomStickerExtractor@41db.start\$2")
    }

    /**
     * Applies a content-check permission response to the captured edit model's content-check info,
     * then calls the captured callback. A nonzero status code changes nothing and skips the
     * callback.
     */
    private fun accept9(self: ActionConsumer2, it: Any) {
        TraceLogger.begin("ContentCheckHelper@fb13.updateUsageCountTodayData\$1\$1")
        val response = it as ContentCheckPermissionResponse
        if (response.status_code == 0) {
            ToolsLog.log(LogTags3.CONTENT_CHECK, " isEligible:" + response.isEligible() + ", usageCountToday:" + response.getUsageCountToday())
            // The usage count is copied only when the response has one, so a null count keeps the
            // previous value.
            response.getUsageCountToday()?.let { count ->
                (self.first as VideoPublishEditModel?)?.creativeModel?.privacySettingModel?.contentCheckInfo?.usageCountToday = count
            }
            (self.first as VideoPublishEditModel?)?.creativeModel?.privacySettingModel?.contentCheckInfo?.isEligible = response.isEligible() == true

            val account = AccountSessionHolder.getCurrentAccount()
            // Without a current account the uid is null, and that null is passed to
            // getManualContentCheckStatus.
            val uid = if (account != null) (account as LoggedInUser).getUid() else null
            (self.first as VideoPublishEditModel?)?.creativeModel?.privacySettingModel?.contentCheckInfo?.manualChangeSwitch = ContentCheckManager.getManualContentCheckStatus(uid)
            (self.second as Function0<*>?)?.invoke()
        }
        TraceLogger.end("ContentCheckHelper@fb13.updateUsageCountTodayData\$1\$1")
    }

    /**
     * Timeout action for WaitUploadParamsTask: if the task has not finished, it is finished with a
     * TaskResult built from (null, true, 1) through the captured callback; otherwise any
     * still-active timeout disposable is disposed and cleared.
     */
    private fun accept10(self: ActionConsumer2, it: Any) {
        TraceLogger.begin("WaitUploadParamsTask@fa8c.startTimeOutTask\$1")
        val task = self.first as WaitUploadParamsTask
        if (!task.isFinished) {
            task.finish(TaskResult(null, true, 1), self.second as TaskCallback3)
        } else {
            // Clearing the field after disposing leaves no stale handle for a later check.
            val disposable = task.timeoutDisposable
            if (disposable != null && !disposable.isDisposed) {
                val current = task.timeoutDisposable
                current?.dispose()
                task.timeoutDisposable = null
            }
        }
        TraceLogger.end("WaitUploadParamsTask@fa8c.startTimeOutTask\$1")
    }

    /**
     * Timeout check for a publish task: if progress is still 0 when it fires, the callback gets a
     * CLIENT error keyed by the task key with the text "wave_task" in the OUTER scope; any other
     * progress does nothing.
     */
    private fun accept11(self: ActionConsumer2, it: Any) {
        TraceLogger.begin("TikTokWaveTask@6d1f.startTimeoutMonitoring\$1")
        val task2 = self.first as PublishTask2
        val callback = self.second as TaskCallback3
        if (task2.progress == 0) {
            callback.onError(TaskError(task2.getTaskKey(), ErrorCategory4.CLIENT, "wave_task"), PublishScope.OUTER)
        }
        TraceLogger.end("TikTokWaveTask@6d1f.startTimeoutMonitoring\$1")
    }

    /**
     * Routes a photo label response to the success callback in first when it has at least one
     * label, otherwise to the error callback in second with NO_RESULT_RETURN. Each outcome is
     * logged through the publish service logger.
     */
    private fun accept12(self: ActionConsumer2, it: Any) {
        TraceLogger.begin("RecommendDescApi@bf84.requestPhotoLabel\$1")
        val response = it as RequestLabelResponse
        val labels = response.labels
        if (!labels.isNullOrEmpty()) {
            CreativeServices.get().getPublishService().getLogger().log("ai_tip label", "ai_tip photo_text_description/label success")
            (self.first as Function1<RequestLabelResponse, *>).invoke(response)
        } else {
            CreativeServices.get().getPublishService().getLogger().log("ai_tip label", "ai_tip photo_text_description/label no data return")
            (self.second as Function1<LabelRequestError, *>).invoke(LabelRequestError.NO_RESULT_RETURN)
            val statusCode = response.statusCode
            if (statusCode != null && statusCode == 3019014) {
            }
        }
        TraceLogger.end("RecommendDescApi@bf84.requestPhotoLabel\$1")
    }

    /**
     * Turns the emitted size string into a view-model state depending on the captured cache type:
     * CACHE, RESOURCE and DRAFT each build AwS60S1000000_15 with their own integer, and any other
     * type is ignored.
     */
    private fun accept13(self: ActionConsumer2, it: Any) {
        TraceLogger.begin("DiskManagerSettingsVM@985e.showModuleSize\$2")
        val size = it as String
        val cacheItemType = self.first as CacheItemType
        when (cacheItemType) {
            CacheItemType.CACHE -> (self.second as DiskManagerSettingsVM).setState(AwS60S1000000_15(size, 15))
            CacheItemType.RESOURCE -> (self.second as DiskManagerSettingsVM).setState(AwS60S1000000_15(size, 16))
            CacheItemType.DRAFT -> (self.second as DiskManagerSettingsVM).setState(AwS60S1000000_15(size, 17))
            else -> {}
        }
        TraceLogger.end("DiskManagerSettingsVM@985e.showModuleSize\$2")
    }

    /**
     * Handles a finished concat for LighteningGoNextAction. It follows handler 5 for paths and
     * failure reporting, but also fills a default title and mention structs, and routes UGC
     * template mode to template handling instead of the editor.
     */
    private fun accept14(self: ActionConsumer2, it: Any) {
        TraceLogger.begin("LighteningGoNextAction@4c30.doConcatFinishedEvent\$disposable\$2")
        val concatData = it as ConcatFinishedData
        ShortVideoHolder.helper.step("av_video_edit", "fetchMusicBeanEnd")
        val action = self.first as LighteningGoNextAction
        val event = self.second as ConcatFinishedEvent
        val waveBean = concatData.getMusicWaveBean()
        val recordData = concatData.getRecordData()
        val code = event.resultCode
        val videoPath: String?
        val audioPath: String?
        if (recordData == null) {
            // Unlike handler 5, UGC template mode also proceeds without record data, using the
            // event paths; only other non-stitch modes abort with the dialog.
            if (!action.shortVideoContext.isStitchMode() && !action.shortVideoContext.isUgcTemplateMode()) {
                action.recordControl.endRecord(RecordEndRequest("go edit activity"))
                action.recordControl.showProgress(false)
                action.progressControl.showProgress(false)
                action.recordControl.setInteractive(true)
                val builder = TextSheetBuilder(action.activity)
                builder.setTitle(R.string.yj9)
                builder.setMessage(R.string.yj7)
                // The dialog buttons come from DialogConfigurator with AwS569S0100000_7(action,
                // 554) instead of an explicit button builder.
                DialogConfigurator.configure(builder, AwS569S0100000_7(action, 554))
                CoinTaskDialog(builder).show()
                LogForwarder.logMessage("recordData is null")
                TraceLogger.end("LighteningGoNextAction@4c30.doConcatFinishedEvent\$disposable\$2")
                return
            }
            videoPath = event.videoPath
            audioPath = event.audioPath
            EditLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("goEditActivity ev.getVideoPath = ").append(videoPath)))
        } else if (!action.shortVideoContext.isStitchMode()) {
            // Outside stitch mode the paths come from the first segment in the list, whether
            // enabled or not, unlike handler 5's search for an enabled segment.
            videoPath = ListProtector.get(recordData.curMultiEditVideoRecordData.segmentDataList, 0).videoPath
            audioPath = ListProtector.get(recordData.curMultiEditVideoRecordData.segmentDataList, 0).audioPath
            EditLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("goEditActivity segmentDataList.get(0) video path = ").append(videoPath)))
        } else {
            videoPath = event.videoPath
            audioPath = event.audioPath
            EditLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("goEditActivity ev.getVideoPath = ").append(videoPath)))
        }
        ToolsLog.info(LogTag5.RECORD, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onConcatFinished: ").append(code)))
        // Success path: it copies the extract-frames model and rounds the zoom to one decimal as
        // in handler 5 (1.25f becomes 1.3), then fills the title.
        if (code >= 0) {
            EventLogHelper.logWithLevel("aweme_concat_success_rate", 0, null)
            val vN = action.shortVideoContext
            val yN = action.cameraApi.getRecordState() as RecordState
            val extractFramesModel = yN.extractFramesModel
            vN.cameraComponentModel.extractFramesModel = extractFramesModel
            val latestUsedZoomValue = action.shortVideoContext.cameraComponentModel.latestUsedZoomValue
            val bigDecimal = BigDecimal(latestUsedZoomValue.toDouble())
            val roundingMode = BigDecimal.ROUND_HALF_UP
            val scale = bigDecimal.setScale(1, roundingMode)
            val floatValue = scale.toFloat()
            val context1 = action.shortVideoContext
            context1.currentZoomValue = floatValue
            val context2 = action.activity
            // fill in a default title and mention structs when the user has not written one
            if (TextUtils.isEmpty(context1.title) || StructUtils.isEmpty(context1.structList)) {
                // Stitch mode builds the title from R.string.q97 with "@" plus the source user's
                // name, and marks the chain as not deletable.
                if (context1.isStitchMode()) {
                    val fromUser = context1.stitchContext.stitchParams.getFromUser()
                    val awemeId = context1.stitchContext.stitchParams.getAwemeId()
                    val handle = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('@').append(UserNameUtils.getName(fromUser)))
                    var title = context2.getString(R.string.q97, handle)
                    // The two u.LJIILLIIL checks decide whether one or two spaces are appended
                    // after the formatted title.
                    if (u.LJIILLIIL(title, handle, false)) {
                        title = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(title).append(' '))
                    }
                    if (!u.LJIILLIIL(title, " ", false)) {
                        title = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(title).append(' '))
                    }
                    // The value from a0.LJJIL is used as the start offset of the handle, and end
                    // adds the handle length, so the span covers "@name" exactly; with a start of
                    // 4 and handle "@ann", the span is 4 to 8.
                    val start = a0.LJJIL(title, handle, 0, false, 6)
                    val end = handle.length + start
                    val list = ArrayList<AVTextExtraStruct>()
                    val struct = AVTextExtraStructHelper.createDuetStruct(start, end, fromUser.getUid(), awemeId)
                    // The boundary struct goes into the list before the duet struct, and the list
                    // replaces any previous structs.
                    list.add(AVTextExtraStructHelper.createStitchChainBoundaryStruct(title))
                    list.add(struct)
                    context1.structList = list
                    context1.title = title
                    context1.chain = title
                    context1.disableDeleteChain = true
                } else if (context1.isDuetMode()) {
                    val list = ArrayList<AVTextExtraStruct>()
                    context1.disableDeleteChain = true
                    val recordMode = context1.cameraComponentModel.recordMode
                    var awemeId: String? = ""
                    var text: String
                    val start: Int
                    val end: Int
                    // Record mode 1 uses R.string.dlv with the bare name; the other modes use
                    // R.string.hgn with "@" plus the name.
                    if (recordMode == 1) {
                        val name = UserNameUtils.getName(context1.duetFromUser)
                        text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("")
                                .append(context2?.getString(R.string.dlv, name)))
                        // The span starts one character before the bare name and ends after it. If
                        // a0.LJJIL gives 5 for name "ann", start is 4 and end is 8.
                        start = a0.LJJIL(text, name, 0, false, 6) - 1
                        end = start + 1 + name.length
                        if (context1.disableDeleteChain) {
                            context1.chain = text
                        }
                    } else {
                        val handle = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('@').append(UserNameUtils.getName(context1.duetFromUser)))
                        val duetText = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("")
                                .append(context2?.getString(R.string.hgn, handle)))
                        // One space is appended and the chain is taken at this point, so a
                        // challenge hashtag added next becomes part of the title but not of the
                        // chain.
                        text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(duetText).append(' '))
                        if (context1.disableDeleteChain) {
                            context1.chain = text
                        }
                        // A non-empty challenge name appends "#name " after the text.
                        if (!TextUtils.isEmpty(context1.cameraComponentModel.duetContext.duetFromChallengeName)) {
                            text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(text).append('#')
                                    .append(context1.cameraComponentModel.duetContext.duetFromChallengeName)
                                    .append(' '))
                        }
                        start = a0.LJJIL(text, handle, 0, false, 6)
                        end = start + handle.length
                        awemeId = context1.cameraComponentModel.duetContext.duetFromAwemeId
                    }
                    // awemeId starts non-null and is changed only from duetFromAwemeId, so
                    // createAtStruct is reached only when that id is null or the duet user is
                    // null. A duet struct also adds a boundary struct ahead of it in the list.
                    val struct = if (awemeId == null) {
                        AVTextExtraStructHelper.createAtStruct(start, end, context1.duetFromUser.getUid(),
                                context1.duetFromUser.getSecUid())
                    } else {
                        val duetFromUser = context1.duetFromUser
                        if (duetFromUser != null) {
                            val duetStruct = AVTextExtraStructHelper.createDuetStruct(start, end, duetFromUser.getUid(), awemeId)
                            list.add(AVTextExtraStructHelper.createDuetChainBoundaryStruct(text))
                            duetStruct
                        } else {
                            AVTextExtraStructHelper.createAtStruct(start, end, context1.duetFromUser?.getUid(),
                                    context1.duetFromUser?.getSecUid())
                        }
                    }
                    list.add(struct)
                    context1.structList = list
                    context1.title = text
                } else {
                    // In other modes, a mini-app model with a non-empty extra is parsed as
                    // PublishExtra JSON; without one, the title is left as is.
                    val microAppModel = context1.microAppModel
                    if (microAppModel != null && !TextUtils.isEmpty(microAppModel.extra)) {
                        val extra = GsonProtectorUtils.fromJson(GsonHolder.gson, context1.microAppModel.extra,
                                PublishExtra::class.java)
                        val builder = StringBuilder()
                        if (!CollectionUtils.isEmpty(extra.hashTagList)) {
                            // Each hashtag is written as "#tag " with a trailing space, so tags x
                            // and y give "#x #y ".
                            for (tag in extra.hashTagList) {
                                builder.append("#")
                                builder.append(tag)
                                builder.append(" ")
                            }
                        }
                        var videoTitle = extra.videoTitle
                        if (!StringUtils7.isEmpty(videoTitle)) {
                            // With mentioned users, each nickname gets an at-struct whose span
                            // starts one character before the nickname as located by a0.LJJIL, and
                            // "@nickname" is collected to format the title.
                            if (!CollectionUtils.isEmpty(extra.userList)) {
                                val list = ArrayList<AVTextExtraStruct>()
                                val names = ArrayList<String>()
                                for (user: TaskMentionedUser in extra.userList) {
                                    names.add(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('@').append(user.getNickname())))
                                    val start = a0.LJJIL(videoTitle, user.getNickname(), 0, false, 6) - 1
                                    list.add(AVTextExtraStructHelper.createAtStruct(start,
                                            start + 1 + user.getNickname().length, user.getUserId(), user.getSecUid()))
                                }
                                // The collected "@nickname" strings are passed in order as format
                                // arguments to ViewUtils5.format.
                                videoTitle = ViewUtils5.format(videoTitle, *names.toTypedArray())
                                context1.structList = list
                            }
                            builder.append(videoTitle)
                        }
                        // The title becomes the hashtag prefix followed by the video title, and
                        // becomes just the hashtags when the video title is empty.
                        context1.title = builder.toString()
                    }
                }
            }
            // onGoNext runs only after the title work, and the edit argument is built afterwards
            // so it carries the filled context.
            action.recordControl.onGoNext()
            val editActionArgument = EditActionArgument(action.recordControl.getRecordMode(), action.startTime, action.shortVideoContext, action.cameraApi.getCurrentMusic(), waveBean, recordData, videoPath, audioPath)
            CommerceStickerState.enabled = ServiceManager.get().getService(ICommerceToolsStickerService::class.java).hasCommerceSticker(action.shortVideoContext.cameraComponentModel.mDurings)
            // UGC template mode never opens the editor here; it either hands segment paths to the
            // template API or exports a template from the concat output.
            if (action.shortVideoContext.isUgcTemplateMode()) {
                // For a template shoot, every segment's video and audio path pair is collected in
                // list order. With no record data or segments the list stays empty, and it is
                // still passed to templateApi before release.
                if (ShootContextUtils.isUgcTemplateShoot(action.shortVideoContext)) {
                    val pairs = ArrayList<Pair<String, String>>()
                    if (recordData != null) {
                        val recordDataInner = recordData.curMultiEditVideoRecordData
                        if (recordDataInner != null) {
                            val segmentDataList = recordDataInner.segmentDataList
                            if (segmentDataList != null) {
                                for (item in segmentDataList) {
                                    pairs.add(Pair(item.videoPath, item.audioPath))
                                }
                            }
                        }
                    }
                    action.templateApi?.getPathList()?.setPaths(pairs)
                    action.templateApi?.release()
                    action.progressControl.showProgress(false)
                } else {
                    // Outside a template shoot, the concat output file is moved into a new
                    // UGC_TEMPLATE file with an .mp4 name; an empty path resets recording instead.
                    val absolutePath = action.shortVideoContext.cameraComponentModel.mWorkspace.concatOutput.getFile().absolutePath
                    if (TextUtils.isEmpty(absolutePath)) {
                        action.recordControl.resetRecord(true, true, true)
                    } else {
                        val curFile = CreativeServices.get().getFileServices().getPathService()
                                .createFile(action.shortVideoContext.creativeInfo, PathScene.UGC_TEMPLATE, FileNameHelper.createName(".mp4"), true)
                        FileUtils5.moveFile(absolutePath, curFile.path)
                        val musicPath = action.shortVideoContext.getMusicPath()
                        val context3 = action.shortVideoContext
                        // The durations are truncated to Int before being placed into ClipInfo2
                        // with the music end time and the fixed value 192.
                        val maxDuration = context3.cameraComponentModel.mMaxDuration.toInt()
                        val recordDuration = context3.getRecordDuration().toInt()
                        val context4 = action.shortVideoContext
                        val t = ClipInfo2(curFile.absolutePath, musicPath, maxDuration, recordDuration, context4.cameraComponentModel.musicEndTime, null, 192)
                        // Export starts only when the context is not a template shoot; progress is
                        // then hidden and recording flagged off.
                        if (!ShootContextUtils.isUgcTemplateShoot(context4)) {
                            action.templateController?.exportTemplate(t, TemplateExportCallback(action, curFile))
                            action.progressControl.showProgress(false)
                            action.cameraApi.setRecording(false)
                        }
                    }
                }
            } else {
                // The normal path opens the export screen, then hides progress and flags recording
                // off.
                action.navigator.navigate(ExportResult(action.activity, editActionArgument))
                action.progressControl.showProgress(false)
                action.cameraApi.setRecording(false)
            }
        } else {
            // Failure path: it reports the same fields as handler 5, checking the video file
            // through FileUtils5 and the audio through LocalFile, then shows a toast and reports
            // through reportError.
            val isVideoExist = if (videoPath == null) false else FileUtils5.exists(videoPath)
            val isAudioExist = audioPath != null && LocalFile(audioPath).exists()
            val firstSegmentPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(action.shortVideoContext.cameraComponentModel.mWorkspace.getSegmentDir()).append("1_frag_v"))
            val file = LocalFile(firstSegmentPath)
            val localFileExits = file.exists()
            val firstSegmentLength = file.length()
            val mHardEncode = action.shortVideoContext.cameraComponentModel.mHardEncode
            val mBuilder = ParamsBuilder2()
            val map = mBuilder.params
            map.put("errorCode", code)
            // A null videoPath is reported as the text "null" because of toString.
            map.put("videoPath", videoPath.toString())
            map.put("audioPath", audioPath)
            map.put("videoFileExists", isVideoExist.toString())
            map.put("audioFileExists", isAudioExist.toString())
            // As in handler 5, the key firstSegmentPath carries the existence flag of the
            // "1_frag_v" file.
            map.put("firstSegmentPath", localFileExits.toString())
            map.put("firstSegmentLength", firstSegmentLength.toString())
            map.put("hardEncode", mHardEncode.toString())
            map.put("abParam", true)
            EventLogHelper.logWithLevel("aweme_concat_success_rate", 1, mBuilder.build())
            var result = action.activity.getString(R.string.fcp, code)
            if (code == -10021 || code == -2000) {
                val anyContext: Context? = action.activity
                if (anyContext != null) {
                    result = anyContext.getString(R.string.g_g)
                }
            }
            val toastBuilder = CreativeToastBuilder()
            toastBuilder.message(result)
            toastBuilder.isTuxToastLegacy(true)
            ToastHelper7.show(action.activity, 3071, toastBuilder)
            action.progressControl.showProgress(false)
            RecordErrorMonitor.reportError("record_error", "2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("concat failed , ve result = ").append(event.resultCode)))
        }
        TraceLogger.end("LighteningGoNextAction@4c30.doConcatFinishedEvent\$disposable\$2")
    }

    /**
     * Handles a finished concat for VideoProcessor. With record data, the first segment's paths
     * are used, and the result code chooses between opening the export screen and reporting
     * failure with a toast. Without record data, recording ends, a dialog is shown and an
     * Exception is thrown to the caller.
     */
    private fun accept15(self: ActionConsumer2, it: Any) {
        try {
            TraceLogger.begin("VideoProcessor@449d.doConcatFinishedEvent\$2")
            val concatData = it as ConcatFinishedData
            val processor = self.first as VideoProcessor
            val event = self.second as ConcatFinishedEvent
            val waveBean = concatData.getMusicWaveBean()
            val recordData = concatData.getRecordData()
            val code = event.resultCode
            if (recordData != null) {
                // Both paths come from index 0 of the segment list, read through
                // ListProtector.get.
                val videoPath = ListProtector.get(recordData.curMultiEditVideoRecordData.segmentDataList, 0).videoPath
                val audioPath = ListProtector.get(recordData.curMultiEditVideoRecordData.segmentDataList, 0).audioPath
                ToolsLog.info(LogTag5.RECORD, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onConcatFinished: ").append(code)))
                if (code >= 0) {
                    // Builds a status string from the code whose result is not stored or logged.
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("recording succeeded with status code ").append(code))

                    // Copies the extract-frames model and rounds the zoom half-up to one decimal,
                    // as in the other concat handlers, before onGoNext.
                    val vN = processor.getShortVideoContext()
                    val yN = processor.getCameraApi().getRecordState() as RecordState
                    val extractFramesModel = yN.extractFramesModel
                    vN.cameraComponentModel.extractFramesModel = extractFramesModel
                    val latestUsedZoomValue = processor.getShortVideoContext().cameraComponentModel.latestUsedZoomValue
                    val bigDecimal = BigDecimal(latestUsedZoomValue.toDouble())
                    val roundingMode = BigDecimal.ROUND_HALF_UP
                    val scale = bigDecimal.setScale(1, roundingMode)
                    val floatValue = scale.toFloat()
                    processor.getShortVideoContext().currentZoomValue = floatValue
                    processor.getRecordControl().onGoNext()

                    // The canvas is updated only when CanvasUtils asks for it given the segment
                    // count and context, and only with a non-null video path, using the camera
                    // width and height for the single video info.
                    if (CanvasUtils.needsCanvasUpdate(recordData.curMultiEditVideoRecordData.segmentDataList.size, processor.getShortVideoContext())
                            && videoPath != null) {
                        CanvasUtils.updateCanvas(processor.activity, processor.getShortVideoContext(),
                                Collections.singletonList(VideoInfo5(videoPath,
                                processor.getShortVideoContext().cameraComponentModel.mVideoWidth, ShortVideoShootUtilsKt.getCameraVideoHeight(processor.getShortVideoContext()))), null)
                    }

                    // The start time here is the current clock time rather than a stored start
                    // time, and no title filling or commerce flag step happens before navigation.
                    val editActionArgument = EditActionArgument(processor.getRecordControl().getRecordMode(), System.currentTimeMillis(), processor.getShortVideoContext(), processor.getCameraApi().getCurrentMusic(), waveBean, recordData, videoPath, audioPath)
                    processor.navigator.navigate(ExportResult(processor.activity, editActionArgument))
                    processor.getCameraApi().setRecording(false)
                } else {
                    // The failure report and toast mirror the other concat handlers, but this
                    // branch does not hide progress or report to RecordErrorMonitor.
                    val isVideoExist = if (videoPath != null) FileUtils5.exists(videoPath) else false
                    val isAudioExist = if (audioPath != null) LocalFile(audioPath).exists() else false
                    val firstSegmentPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(processor.getShortVideoContext().cameraComponentModel.mWorkspace.getSegmentDir()).append("1_frag_v"))
                    val file = LocalFile(firstSegmentPath)
                    val firstSegmentFileExists = file.exists()
                    val firstSegmentLength = file.length()
                    val mHardEncode = processor.getShortVideoContext().cameraComponentModel.mHardEncode

                    val mBuilder = ParamsBuilder2()
                    val map = mBuilder.params
                    map.put("errorCode", code)
                    map.put("videoPath", videoPath.toString())
                    map.put("audioPath", audioPath)
                    map.put("videoFileExists", isVideoExist.toString())
                    map.put("audioFileExists", isAudioExist.toString())
                    map.put("firstSegmentPath", firstSegmentFileExists.toString())
                    map.put("firstSegmentLength", firstSegmentLength.toString())
                    map.put("hardEncode", mHardEncode.toString())
                    map.put("abParam", true)
                    EventLogHelper.logWithLevel("aweme_concat_success_rate", 1, mBuilder.build())
                    val string = processor.activity.getString(R.string.fcp, code)
                    // Codes -10021 and -2000 select R.string.g_g; any other negative code shows
                    // R.string.fcp formatted with the code.
                    val formatStr = if (code == -10021 || code == -2000) processor.activity.getString(R.string.g_g) else string
                    val toastBuilder = CreativeToastBuilder()
                    toastBuilder.message(formatStr)
                    toastBuilder.isTuxToastLegacy(true)
                    ToastHelper7.show(processor.activity, 3071, toastBuilder)
                }
                // The trace is ended here on both branches before returning; the path without
                // record data never reaches an end call.
                TraceLogger.end("VideoProcessor@449d.doConcatFinishedEvent\$2")
                return
            }
            // Without record data, recording is ended and a dialog configured with
            // AwS577S0100000_15(processor, 687) is shown before the throw.
            processor.getRecordControl().endRecord(RecordEndRequest("go edit activity"))
            val builder = TextSheetBuilder(processor.activity)
            builder.setTitle(R.string.yj9)
            builder.setMessage(R.string.yj7)
            DialogConfigurator.configure(builder, AwS577S0100000_15(processor, 687))
            CoinTaskDialog(builder).show()
            LogForwarder.logMessage("recordData is null")
            // The thrown Exception is caught by the handler below and rethrown unchanged, so it
            // propagates out of accept.
            throw Exception()
        } catch (throwable: Throwable) {
            throw throwable
        }
    }

    /**
     * Handles a failed title sensitivity sync: the checker's onSyncFailed runs first, then the
     * sensitive dialog is shown for the captured publish panel controller; the emitted value is
     * ignored.
     */
    private fun accept16(self: ActionConsumer2, it: Any) {
        TraceLogger.begin("TitleSensitivityChecker\$SensitiveTitleCheck@eb5b.check\$2")
        ToolsLog.debug("TitleSensitivity  sync data failed")
        (self.first as SensitiveTitleChecker).onSyncFailed.invoke()
        (self.first as SensitiveTitleChecker).showSensitiveDialog(self.second as PublishPanelController)
        TraceLogger.end("TitleSensitivityChecker\$SensitiveTitleCheck@eb5b.check\$2")
    }

    /**
     * Same decode-information report as handler 6, but for SocialEditRootScene, whose edit model
     * is read through getEditModel.
     */
    private fun accept17(self: ActionConsumer2, it: Any) {
        TraceLogger.begin("SocialEditRootScene@8880.initObserver\$4\$1")
        val importVideoInfo = it as ImportVideoInfo
        val scene = self.first as SocialEditRootScene
        val importIndexInfo = self.second as ImportIndexInfo
        val params = EventParams7()
        // is_fast_import is 1 unless EditModelUtils.isVideoNotCompressed returns true.
        params.putInt(if (!EditModelUtils.isVideoNotCompressed(scene.getEditModel())) 1 else 0, "is_fast_import")
        params.putBoolean("fast_import_depend_hw_decode", importVideoInfo.getFastImportDependHW())
        params.putInt(importIndexInfo.decodeType, "video_decode_type")
        params.putInt(importIndexInfo.hwSwitchSw, "video_decode_hw_switch_sw")
        PerformanceMonitor.report("tool_performance_video_decode_info", params.params)
        TraceLogger.end("SocialEditRootScene@8880.initObserver\$4\$1")
    }

    /**
     * Uploads the emitted frame result string through the e-commerce anchor service with the
     * captured callback wrapped in AwS576S0100000_14, then disposes the handle held in the
     * captured ValueBox.
     */
    private fun accept18(self: ActionConsumer2, it: Any) {
        TraceLogger.begin("ProductVideoAnchorTool@41da.tryUploadFrameResult\$1")
        val frameResult = it as String
        val callback = self.first as Function1<*, *>
        ServiceManager.get().getService(IECommerceAnchorService::class.java)
                .uploadFrameResult(frameResult, null, AwS576S0100000_14(callback, 484))
        // The box may hold null or an already disposed handle; dispose is called only on a live
        // one, and only after the upload call has been made.
        val disposable = (self.second as ValueBox).element as DisposableHandle?
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        TraceLogger.end("ProductVideoAnchorTool@41da.tryUploadFrameResult\$1")
    }
}
