/*
 * Turns the video player's callbacks into the scene's playback state machine. onReady asks for
 * segment 0 up to two times; onFirstFrame or the first positive onUpdate frame marks it started
 * and schedules the subtitle switch. onUpdate also detects the 90% frame once, starting the
 * container fade and the ninety-percent notice, and ends the scene when the tail end frame is
 * reached. onSegmentComplete loops segment 0 until the scene's scan is done, then plays the tail
 * and finishes when that completes; all state lives on the scene object.
 */
package app.ui

import Y.ARunnableS10S1200000_7
import Y.ARunnableS117S0100000_32
import android.os.Looper
import com.bytedance.bpea.transmit.hook.HandlerHook

class PlaybackListener6(
    private val scene: AlphaVideoScene,
) : DefaultAnimationListener() {
    override fun onReady(event: AnimationEvent2) {
        // Subscription is tried first, whatever the playback state.
        scene.subscribeUpdateEvents(event, "onReady")
        val view = scene.playerView ?: return
        val player = view.getPlayer()
        // Only starts segment 0 while the scene waits for it and nothing is playing yet.
        if (!scene.awaitingSegmentStart || scene.playbackPhase != PlayState15.IDLE) {
            return
        }
        if (scene.seg0Attempts >= 2) {
            return
        }
        // Counted before the call, so a throwing call still uses one of the two attempts.
        scene.seg0Attempts += 1
        ToolsLog.e(
            LogModule.DEFAULT,
            "AlphaVideoScene",
            "[AlphaVideo] maybeStartSeg0 from=onReady count=${scene.seg0Attempts}",
        )
        runCatching {
            // Set before playSegment so the first-frame or update callback already sees the
            // request; cleared again if the call throws.
            scene.seg0Requested = true
            player.playSegment(0, AlphaVideoScene.SEG0_END)
        }.onFailure { e ->
            scene.seg0Requested = false
            logError(
                LogModule.DEFAULT,
                "AlphaVideoScene",
                "[AlphaVideo] maybeStartSeg0 failed from=onReady",
                e,
            )
        }
    }

    /**
     * Marks segment 0 as started on its first rendered frame; clearing seg0Requested stops
     * onUpdate from doing it again.
     */
    override fun onFirstFrame(event: AnimationEvent2) {
        if (!scene.seg0Requested) {
            return
        }

        if (scene.playbackPhase != PlayState15.IDLE) {
            return
        }
        scene.seg0Requested = false
        scene.awaitingSegmentStart = false
        scene.playbackPhase = PlayState15.SEG_0_390
        ToolsLog.e(LogModule.DEFAULT, "AlphaVideoScene", "[AlphaVideo] first frame rendered, seg0 started")
        scene.scheduleSubtitleSwitch("onFirstFrame")
    }

    override fun onCompositionReady(event: AnimationEvent2) {
        scene.subscribeUpdateEvents(event, "onCompositionReady")
    }

    /**
     * Missing "total" or "current" params read as -1, which skips every frame check below.
     */
    override fun onUpdate(event: AnimationEvent2) {
        val totalFrame = (event.params["total"] as? Number)?.toFloat() ?: -1f

        if (totalFrame > 0f) {
            scene.totalFrame = totalFrame
        }

        scene.subscribeUpdateEvents(event, "onUpdate")

        val currentFrame = (event.params["current"] as? Number)?.toFloat() ?: -1f

        // Fallback start signal when the first-frame callback did not come before a positive
        // frame.
        if (
            scene.seg0Requested &&
            scene.playbackPhase == PlayState15.IDLE &&
            currentFrame > 0f
        ) {
            scene.seg0Requested = false
            scene.awaitingSegmentStart = false
            scene.playbackPhase = PlayState15.SEG_0_390
            ToolsLog.e(
                LogModule.DEFAULT,
                "AlphaVideoScene",
                "[AlphaVideo] update>0, seg0 started cf=$currentFrame",
            )
            scene.scheduleSubtitleSwitch("onUpdate")
        }

        // Prefers the subscribed 90% frame; before subscription uses total * 0.9, so total 500
        // gives 450.
        val reached90 =
            if (scene.ninetyPercentFrame > 0) {
                currentFrame >= scene.ninetyPercentFrame.toFloat()
            } else if (scene.totalFrame > 0f) {
                currentFrame >= scene.totalFrame * AlphaVideoScene.NINETY_PERCENT_RATIO
            } else {
                false
            }
        // ninetyPercentReached makes this block run once per scene, and never after an exit.
        if (!scene.ninetyPercentReached && !scene.finished && reached90) {
            scene.ninetyPercentReached = true
            ToolsLog.e(
                LogModule.DEFAULT,
                "AlphaVideoScene",
                "[AlphaVideo] reach 90% frame=$currentFrame/${scene.totalFrame}",
            )
            scene.logTrace(
                "reach_90",
                "currentFrame=$currentFrame totalFrame=${scene.totalFrame}",
            )
            val container = scene.containerView
            if (container != null &&
                !scene.containerFadeStarted
            ) {
                scene.containerFadeStarted = true
                val run =
                    ARunnableS10S1200000_7(scene, container, 1)
                // Runs the fade immediately on the main thread, otherwise posts it to the
                // container.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    run.run()
                } else {
                    HandlerHook.viewPost(container, run)
                }
            }

            val playerView = scene.playerView
            if (playerView != null) {
                HandlerHook.viewPost(playerView, ARunnableS117S0100000_32(scene, 18))
            } else {
                scene.actions().onNinetyPercent()
            }
        }

        // Can finish the tail before onSegmentComplete fires; the finished flag keeps the later
        // completion from exiting twice.
        if (scene.playbackPhase == PlayState15.TAIL &&
            scene.tailEndFrame > 0 &&
            currentFrame >= scene.tailEndFrame
        ) {
            ToolsLog.e(
                LogModule.DEFAULT,
                "AlphaVideoScene",
                "[AlphaVideo] tail end reached by update frame=$currentFrame",
            )
            scene.finishAndGoNext()
        }
    }

    override fun onSegmentComplete(event: AnimationEvent2) {
        val view = scene.playerView ?: return
        val player = view.getPlayer()
        when (scene.playbackPhase) {
            PlayState15.SEG_0_390 -> {
                scene.loopCount += 1
                // Scan still running, so segment 0 is replayed and loopCount keeps growing.
                if (!scene.scanDone) {
                    ToolsLog.e(
                        LogModule.DEFAULT,
                        "AlphaVideoScene",
                        "[AlphaVideo] seg 0-390 loop=${scene.loopCount} (scan not done, looping)",
                    )
                    scene.logTrace(
                        "seg0_loop",
                        "loopCount=${scene.loopCount} scanDone=false",
                    )
                    player.playSegment(0, AlphaVideoScene.SEG0_END)
                    return
                }
                scene.playbackPhase = PlayState15.TAIL
                scene.logTrace(
                    "seg0_done_enter_tail",
                    "loopCount=${scene.loopCount}",
                )

                val totalFrame =
                    if (scene.totalFrame > 0f) {
                        scene.totalFrame
                    } else {
                        (event.params["total"] as? Number)?.toFloat() ?: -1f
                    }
                // Without a positive total the tail range cannot be built, so plain play() is used
                // instead.
                if (!(totalFrame > 0f)) {
                    ToolsLog.e(LogModule.DEFAULT, "AlphaVideoScene", "[AlphaVideo] tail fallback play() (totalFrame unknown)")
                    scene.logTrace("tail_fallback_play")
                    player.play()
                    return
                }
                scene.totalFrame = totalFrame
                val currentFrame = (event.params["current"] as? Number)?.toFloat() ?: -1f
                // For total 500 and current 390 the tail is 390 to 500; a missing current gives
                // -1, so the start stays 390.
                val tailStart = maxOf(AlphaVideoScene.SEG0_END, currentFrame.toInt())
                // The end always exceeds the start: for total 300 the tail is 390 to 391.
                val tailEnd = maxOf(totalFrame.toInt(), tailStart + 1)
                ToolsLog.e(
                    LogModule.DEFAULT,
                    "AlphaVideoScene",
                    "[AlphaVideo] tail playSegment $tailStart-$tailEnd (scan done after ${scene.loopCount} loops)",
                )
                scene.logTrace(
                    "tail_play_segment",
                    "start=$tailStart end=$tailEnd",
                )
                player.playSegment(tailStart, tailEnd)
            }

            // The tail segment finished, so the scene exits as completed.
            PlayState15.TAIL -> {
                scene.finishAndGoNext()
            }

            // A completion seen before segment 0 started also exits as completed.
            PlayState15.IDLE -> {
                scene.finishAndGoNext()
            }
        }
    }
}
