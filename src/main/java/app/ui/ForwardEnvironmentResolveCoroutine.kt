/*
 * Prepares a forwarded media item before the editor opens. It schedules a delayed, cancellable
 * loading dialog, picks one preparation pipeline from the source's awemeType or mini-game
 * snapshot, and collects that pipeline to completion. Every branch creates a fresh CreativeInfo
 * and applies the source and config to it. It then runs flows that obtain the media and prepare a
 * canvas, and a collector specific to that branch receives the result. Because the dialog job and
 * handle live on the controller, the teardown after the branches clears them for the next call,
 * then reports success and logs the timers held in jobs.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader
import com.ss.android.ugc.tiktok.lite.R
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Shows a delayed progress dialog while the forward data for [operationContext] is prepared
 * by source type, then tears the dialog down and reports the setup timings.
 */
internal suspend fun ForwardPrepareController.resolve(
    hostContext: Context,
    operationContext: ForwardOperationContext
) = with(operationContext) {
    // Launched in its own Main scope rather than the caller's, so it does not end when this
    // function returns and must be cancelled explicitly in the teardown below.
    job = CoroutineScope(Dispatchers.Main).launch {
        // The dialog appears only if preparation is still running after 500 ms, so quick
        // preparations never show it.
        delay(500L)
        // Skips showing the dialog when one already exists or when the parent job is null or no
        // longer active.
        if (deferredHandle == null && parentJob?.isActive == true) {
            deferredHandle = LoadingDialog(hostContext).apply {
                setMessage(hostContext.getString(R.string.sbc))
                setIndeterminate(true)
                // Cancelling the dialog goes to PrepareCancelListener, which is given this
                // controller.
                setCancelable(true)
                cancelListener = PrepareCancelListener(this@resolve)
            }
            deferredHandle?.show()
        }
    }
    // A missing or non-numeric awemeType becomes null, so that source skips the numeric branches
    // and falls through to the mini-game check or the default branch; for example "502" gives 502,
    // while "abc" gives null.
    val awemeType = config.videoShareInfoStruct?.awemeType?.toIntOrNull()
    when {
        awemeType == 502 -> {
            val creativeInfo: CreativeInfo = CreativeIds.createCreativeInfo(null)
            source.applyData(creativeInfo, config)
            // Asks the path service for this CreativeInfo's CONCAT session directory, which
            // becomes the download target directory.
            val sessionDir: File = SessionRegistry.instance().services().pathService.get(
                creativeInfo,
                SessionDirType.CONCAT,
                "",
                true
            )
            val targetDir: String = sessionDir.absolutePath.normalizePath()
            val outputName: String = buildString {
                // Names the file from the first play address passed through HexDumpCompare, using
                // an empty string when the address list is null or empty.
                append(source.video.playAddressList?.firstOrNull().orEmpty().HexDumpCompare())
                append(".mp4")
            }
            val downloadConfig = ForwardMediaDownloader.DownloadConfig(
                targetDir,
                outputName,
                buildString {
                    // The full path is the directory followed directly by the file name, with no
                    // separator added here.
                    append(targetDir)
                    append(outputName)
                },
                true,
                -1L
            )

            PrepareTaskFlow(
                flow(
                    DownloadSourceMediaFlow(
                        source,
                        creativeInfo,
                        downloadConfig,
                        context
                    )
                ),
                creativeInfo,
                source,
                config,
                context
            ).flowOn(Dispatchers.Default)
                .flowOn(Dispatchers.Main)
                .collect(ForwardSuccessEmitFlowCollector(context, source, 23))
        }

        awemeType == 501 -> {
            val creativeInfo: CreativeInfo = CreativeIds.createCreativeInfo(null)
            source.applyData(creativeInfo, config)
            // Each fetched image is mapped in order, one at a time, to the single-image canvas
            // preparation flow.
            flow(FetchIMImageFlow(source, creativeInfo))
                .flatMapConcat(
                    SingleImageCanvasPrepareFlow(
                        context,
                        creativeInfo,
                        config,
                        source
                    )
                ).flowOn(Dispatchers.Default)
                .flowOn(Dispatchers.Main)
                .collect(ForwardSuccessEmitFlowCollector(context, source, 22))
        }

        awemeType == 150 || awemeType == 152 -> {
            val creativeInfo: CreativeInfo = CreativeIds.createCreativeInfo(null)
            source.applyData(creativeInfo, config)
            // combine waits until the config flow and the photo-mode canvas flow have each
            // emitted, then hands their latest values to PhotoModeDataTransform on every new
            // emission.
            combine(
                flow(ForwardConfigFlow(config)),
                flow(
                    FetchPhotomodeImageFlow(
                        context,
                        creativeInfo,
                        source,
                        config
                    )
                ).flatMapConcat(
                    PhotoModeCanvasPrepareFlow(
                        context,
                        creativeInfo,
                        source,
                        config
                    )
                ),
                PhotoModeDataTransform(
                    context,
                    creativeInfo,
                    source,
                    config
                )
            ).flowOn(Dispatchers.Default)
                .flowOn(Dispatchers.Main)
                .collect(ForwardReportingCollector(context, source, config, 2))
        }

        // Checked only after the numeric awemeType cases, so a source with one of those types
        // takes its numeric branch even when it has a snapshot.
        source.miniGameSnapShot != null -> {
            EventReporter.show(
                1110,
                ActionKind.SHOW,
                LoadingStyle.DUAL_BALL_WITH_MESSAGE,
                CloseButtonMode.CLOSE_VISIBLE
            )
            // Unlike the other branches, this CreativeInfo is created from the source's creationId
            // instead of null.
            val creativeInfo: CreativeInfo = CreativeIds.createCreativeInfo(source.creationId)
            source.applyData(creativeInfo, config)
            flow(MiniGameImageFlow(source, creativeInfo))
                .flatMapConcat(
                    MiniGameCanvasPrepareFlow(
                        context,
                        creativeInfo,
                        config,
                        source
                    )
                ).flowOn(Dispatchers.Default)
                .flowOn(Dispatchers.Main)
                .collect(ForwardSuccessEmitFlowCollector(context, source, 24))
        }
        else -> {
            val creativeInfo: CreativeInfo = CreativeIds.createCreativeInfo(null)
            source.applyData(creativeInfo, config)
            // The default path pairs the config flow with a downloaded-video canvas flow and
            // merges them in VideoDataTransform, mirroring the photo-mode branch.
            combine(
                flow(ForwardConfigFlow(config)),
                flow(
                    DownloadSourceMediaFlow(
                        context,
                        creativeInfo,
                        source,
                        config
                    )
                ).flatMapConcat(VideoCanvasPrepareFlow(source)),
                VideoDataTransform(
                    context,
                    creativeInfo,
                    source,
                    config
                )
            ).flowOn(Dispatchers.Default)
                .flowOn(Dispatchers.Main)
                .collect(ForwardReportingCollector(context, source, config, 3))
        }
    }
    // Reached only after the chosen collect returns; cancelling here stops a pending delay, so the
    // dialog cannot appear once preparation has ended.
    job?.cancel()
    job = null
    deferredHandle?.dismiss()
    // Clearing the handle lets the null check in a later resolve call show a new dialog.
    deferredHandle = null
    // When utilsHelper is non-null, the share panel's progress dialog is dismissed as well.
    if (utilsHelper != null) {
        ShareControlPanel.dismissProgressDialog()
    }
    // Called before the timer values are read for the log below.
    jobs.stop()
    // Success is reported with the source video's download status as the only extra.
    tracker.report(
        TrackEvent.SUCCESS,
        extras = mapOf("download_status" to source.video.downloadStatus)
    )
    ToolsLog.info(
        "ForwardEnvironment", buildString {
            append("finish setup environment before entering editor,total cost:")
            append(jobs.totalCost())
            append(" ms,downloadVideo cost:")
            append(jobs.downloadTimer.elapsed(TimeUnit.MILLISECONDS))
            append(" ms,downloadStyleCost:")
            append(jobs.styleTimer.elapsed(TimeUnit.MILLISECONDS))
            append(" ms,calculateBgCost:")
            append(jobs.bgTimer.elapsed(TimeUnit.MILLISECONDS))
            append(" ms")
        }
    )
}
