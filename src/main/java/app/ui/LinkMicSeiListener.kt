/*
 * Passes SEI callbacks from a stream into a CommonLinkMicFeedViewManager: it parses raw payloads,
 * decides when the link-mic layout must be reset, and stores the latest parsed SEI data on the
 * controller. onSeiDataReceived stamps the controller's timestamp, which onSeiMessage compares
 * with the clock to spot more than 5000 ms without parsed data. Both methods read the controller's
 * SEI data and mode type, so their results depend on the order in which the callbacks arrive.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMultiGuestShareBgOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestV3VideoSeiEndSetting
import com.bytedance.android.livesdk.sei.LinkMicSei
import com.bytedance.android.livesdk.sei.SeiAppData
import kotlin.jvm.internal.AwS259S0300000_13

/**
 * SEI listener for a link-mic feed view manager.
 * Receives SEI frame info and parsed SEI data and forwards them
 * to the parent CommonLinkMicFeedViewManager.
 */
class LinkMicSeiListener(
    val controller: CommonLinkMicFeedViewManager,
    val seiFrame: SeiFrameInfo
) : LinkMicOptions {

    override fun acceptsSei(): Boolean {
        return true
    }

    override fun shouldCheckFirstFrame(seiData: SeiAppData): Boolean {
        // Uses the frame given at construction, not one passed per call.
        return controller.checkFirstFrame(seiFrame, seiData)
    }

    override fun onSeiMessage(seiFrame: SeiFrameInfo?) {
        var seiObj: LinkMicSei? = null
        try {
            // A parse failure leaves seiObj null, and that null is still passed to the current
            // mode.
            seiObj = OutreachGsonHolder.gson
                .fromJson(seiFrame?.payload, LinkMicSei::class.java)
        } catch (e: Exception) {
            // ignore parse errors
        }

        // Notify current mode of raw SEI message
        controller.getCurrentMode()?.onLinkMicSei(seiObj)

        // Determine if we need full layout reset
        val noParseTimeout = MultiGuestV3VideoSeiEndSetting.enableNoParseSeiEndLayout() &&
            System.currentTimeMillis() - controller.getTimestamp() > 5000L
        // Since && binds tighter than ||, a reset happens when the video end setting is on in a
        // video scene, or on a no-parse timeout; example: data last parsed 6000 ms ago with that
        // setting on resets in any scene.
        val shouldResetLayout =
            MultiGuestV3VideoSeiEndSetting.enableVideoSeiEndLayout() &&
                LinkMicSeiBuilder.isVideoScene(seiFrame) || noParseTimeout

        if (shouldResetLayout) {
            // Request layout + full reset
            controller.getLinkState().postOnLayout(null, controller.getLayoutController())
            // Mode type 4 always resets; other modes reset only when the stored SEI data is scene
            // four.
            if (controller.getModeType() != 4) {
                if (controller.getSeiData()?.isSceneFour() == true) {
                    controller.resetLayout()
                }
            } else {
                controller.resetLayout()
            }
            // Clear latency tracking
            LatencyTracker.resetAll()
            LatencyTracker.endStageTwo()
            LatencyTracker.endStageFour()

            controller.linkMicSession?.onAttach()
        }
    }

    override fun onSeiDataReceived(seiData: SeiAppData) {
        controller.setTimestamp(System.currentTimeMillis())
        val currentData = controller.getSeiData()
        // When scene 2 follows scene 2 or scene 4 follows scene 4, the current mode is released
        // and cleared before the new data is stored.
        var shouldCleanup = currentData?.isSceneTwo() == true && seiData.dsl?.scene == 2
        if (controller.getSeiData()?.isSceneFour() == true && seiData.dsl?.scene == 4) {
            shouldCleanup = true
        }
        if (shouldCleanup) {
            controller.getCurrentMode()?.release()
            controller.setCurrentMode(null)
        }
        controller.setSeiData(seiData)
        // Version 2 data in mode type 4 resets the layout on every arrival.
        if (seiData.version == 2 && controller.getModeType() == 4) {
            controller.resetLayout()
            if (LinkMicMultiGuestShareBgOptSetting.isEnable()) {
                controller.setPendingLayoutIndex(-1)
            }
        }
    }

    override fun onSeiDataUpdate(seiData: SeiAppData?) {
        controller.runOrFallback(
            AwS259S0300000_13(controller, seiFrame, seiData, 32),
            null
        )
    }
}
