package Y

import X.ActivityUtils8
import X.AutoCutLauncher
import X.AutoCutViewModel
import X.CoinTaskDialog
import X.DialogHelper
import X.DialogTracker
import X.DialogUtils4
import X.EventTracker43
import X.ExceptionFilter
import X.FakeProgressDialog
import X.FragmentManagerProvider
import X.SheetTracker
import X.TemplatePreviewParams
import X.TextSheetBuilder
import X.ToastHelper7
import X.TraceLogger

import android.app.Activity
import android.content.Context

import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.creative.model.AutoCutAsyncRenderModel
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.cut.VEMediaParserFrameProviderImpl
import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.VEMediaParserProviderV2
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.mvtemplate.ugcpreview.play.PlayViewComponent
import com.ss.android.vesdk.VEMediaParser

import kotlin.jvm.internal.AFwS228S0000000_7

/**
 * Runnable that executes one of several small tasks, chosen by [kind].
 */
open class ARunnableS10S1100000_7(
    @JvmField var receiver: Any?,
    @JvmField var argument: String?,
    @JvmField val kind: Int,
) : Runnable {

    companion object {
        @JvmStatic
        fun runRenderAutoCutAsync(runnable: ARunnableS10S1100000_7) {
            TraceLogger.begin("AutoCutAsyncRenderService@10d.mobAutoCutAsyncRender\$1")
            try {
                runnable.renderAutoCutAsync()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("AutoCutAsyncRenderService@10d.mobAutoCutAsyncRender\$1")
        }

        @JvmStatic
        fun runReleaseFrameProvider(runnable: ARunnableS10S1100000_7) {
            TraceLogger.begin("VEMediaParserFrameProviderImpl@276f.releaseProvider\$2")
            try {
                val vEMediaParserFrameProviderImpl = runnable.receiver as VEMediaParserFrameProviderImpl
                val vEMediaParser: VEMediaParser? = vEMediaParserFrameProviderImpl.parserMap.get(runnable.argument)
                if (vEMediaParser != null) {
                    vEMediaParser.release()
                    vEMediaParserFrameProviderImpl.parserMap.put(runnable.argument, null)
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("VEMediaParserFrameProviderImpl@276f.releaseProvider\$2")
        }

        @JvmStatic
        fun runShowToast(runnable: ARunnableS10S1100000_7) {
            val activity = runnable.receiver as Activity
            val message = runnable.argument
            TraceLogger.begin("AVToolsHelper@51fc.fetchData\$1\$then\$1L")
            val creativeToastBuilder = CreativeToastBuilder()
            creativeToastBuilder.message(message)
            creativeToastBuilder.isTuxToastLegacy(true)
            ToastHelper7.show(activity, 3008, creativeToastBuilder)
            TraceLogger.end("AVToolsHelper@51fc.fetchData\$1\$then\$1L")
        }

        @JvmStatic
        fun runLogTemplatePreviewEnter(runnable: ARunnableS10S1100000_7) {
            TraceLogger.begin("PlayViewComponent@5b79.onResume\$1")
            try {
                runnable.logTemplatePreviewEnter()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("PlayViewComponent@5b79.onResume\$1")
        }

        @JvmStatic
        fun runCommitExposeTarget(runnable: ARunnableS10S1100000_7) {
            TraceLogger.begin("DataCenter@88ac.commitExposeTarget\$1")
            try {
                val callback = SheetTracker.exposeCallback
                if (callback != null) {
                    callback.invoke(runnable.argument, runnable.receiver as HashMap<*, *>)
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("DataCenter@88ac.commitExposeTarget\$1")
        }

        @JvmStatic
        fun runReleaseProvider(runnable: ARunnableS10S1100000_7) {
            TraceLogger.begin("VEMediaParserProviderV2@d09d.releaseProvider\$2")
            try {
                val vEMediaParserProviderV2 = runnable.receiver as VEMediaParserProviderV2
                val vEMediaParser: VEMediaParser? = vEMediaParserProviderV2.parserMap.get(runnable.argument)
                if (vEMediaParser != null) {
                    vEMediaParserProviderV2.parserMap.put(runnable.argument, null)
                    vEMediaParser.release()
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("VEMediaParserProviderV2@d09d.releaseProvider\$2")
        }

        @JvmStatic
        fun runShowWarningDialog(runnable: ARunnableS10S1100000_7) {
            TraceLogger.begin("MiniDramaLynxServiceImpl@6f89.showDuplicateKeysDialog\$1")
            try {
                runnable.showWarningDialog()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("MiniDramaLynxServiceImpl@6f89.showDuplicateKeysDialog\$1")
        }

        @JvmStatic
        fun runShowDialogDelayed(runnable: ARunnableS10S1100000_7) {
            TraceLogger.begin("MvNetDialog@19.showDialogDelayed\$1")
            try {
                val fakeProgressDialog = runnable.receiver as FakeProgressDialog
                val message = runnable.argument
                if (!FragmentManagerProvider.isInvalid(fakeProgressDialog.host)) {
                    fakeProgressDialog.show()
                    DialogUtils4.afterShow(fakeProgressDialog)
                    PopupMonitorServiceImpl.monitorDialog(fakeProgressDialog)
                    DialogTracker.track(fakeProgressDialog)
                }
                fakeProgressDialog.setMessage(message)
                fakeProgressDialog.resetProgress()
                fakeProgressDialog.progressAnimator.start()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("MvNetDialog@19.showDialogDelayed\$1")
        }
    }

    fun renderAutoCutAsync() {
        if ((receiver as AutoCutViewModel).cancelled.get()) {
            return
        }
        val autoCutViewModel = receiver as AutoCutViewModel
        val autoCutModel: AutoCutModel = (autoCutViewModel.editModelDelegate.getValue(autoCutViewModel, AutoCutViewModel.delegatedProperties[0]) as VideoPublishEditModel).creativeModel.autoCutModel
        val str = argument
        val linkedHashSet = autoCutModel.asyncRenderModel.asyncRenderUnnecessaryDownloadSet
        if (linkedHashSet != null && !linkedHashSet.isEmpty()) {
            val player = autoCutViewModel.player
            val duration = if (player != null) player.duration else 0L
            val costDuration = autoCutModel.asyncRenderModel.costDuration
            val downloadDuration = autoCutViewModel.downloadDuration.get()
            val currentTimeMillis = System.currentTimeMillis() - autoCutViewModel.startTime.get()
            val autoCutAsyncRenderModel: AutoCutAsyncRenderModel = autoCutModel.asyncRenderModel
            val unnecessaryDownloadSet = autoCutAsyncRenderModel.asyncRenderUnnecessaryDownloadSet
            AutoCutLauncher.logAsyncRender(str, duration, costDuration, downloadDuration, currentTimeMillis, autoCutAsyncRenderModel.asyncRenderNecessaryDownloadCount, autoCutAsyncRenderModel.asyncRenderNecessaryTotalCount, if (unnecessaryDownloadSet != null) unnecessaryDownloadSet.size else 0, autoCutModel.asyncRenderModel.asyncRenderUnnecessaryTotalCount, autoCutViewModel.renderStartTime.get(), autoCutViewModel.checkpointTime.get(), autoCutViewModel.renderEndTime.get(), autoCutViewModel.renderEndTime.get() - autoCutViewModel.renderStartTime.get(), autoCutModel.mediaList, autoCutViewModel.extraParams())
        }
    }

    fun logTemplatePreviewEnter() {
        val activity: Activity? = (receiver as PlayViewComponent).activity
        if (activity?.localClassName == argument) {
            return
        }
        val activity2: Activity? = (receiver as PlayViewComponent).activity
        val localClassName = activity2?.localClassName
        val topActivity: Activity? = ActivityUtils8.getTopActivity()
        if (localClassName != topActivity?.localClassName) {
            return
        }
        EventTracker43.onEvent("enter_template_preview_page", TemplatePreviewParams.from((receiver as PlayViewComponent).dataSource.currentItem()).params)
    }

    fun showWarningDialog() {
        val textSheetBuilder = TextSheetBuilder(receiver as Context)
        textSheetBuilder.setTitle2("MiniDramaLynxService Warning")
        textSheetBuilder.setMessage(argument)
        DialogHelper.applyActions(textSheetBuilder, AFwS228S0000000_7.`get$arr$`(335))
        textSheetBuilder.cancelable = true
        CoinTaskDialog(textSheetBuilder).show()
    }

    final override fun run() {
        when (kind) {
            0 -> runRenderAutoCutAsync(this)
            1 -> runReleaseFrameProvider(this)
            2 -> runShowToast(this)
            3 -> runLogTemplatePreviewEnter(this)
            4 -> runCommitExposeTarget(this)
            5 -> runReleaseProvider(this)
            6 -> runShowWarningDialog(this)
            7 -> runShowDialogDelayed(this)
            else -> return
        }
    }

    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }
}
