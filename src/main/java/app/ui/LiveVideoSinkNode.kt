/*
 * Counts every incoming video frame and hands it to one of two sinks chosen by liveMode: normal
 * and game live go to liveSink, and every other mode goes to rtcSink. The same mode choice sets
 * the node name prefix, and getNodeInfo reports the counted frame rate.
 */
package app.ui

import android.os.Bundle
import com.ss.ttlivestreamer.core.buffer.VideoFrame
import com.ss.ttlivestreamer.core.engine.VideoSink
import com.ss.ttlivestreamer.core.utils.VideoFrameStatics

class LiveVideoSinkNode : FrameDataReceiver() {

    var liveMode: LiveMode2 = LiveMode2.NORMAL_LIVE
    var liveSink: VideoSink? = null
    var rtcSink: VideoSink? = null

    val frameStatics = VideoFrameStatics(2000)

    override fun getNodeName(): String {
        // With nodeId 3 in GAME_LIVE, the name is VeLiveVideoSink_3; in any other non-normal mode
        // it would be RtcVideoSink_3.
        return when (liveMode) {
            LiveMode2.NORMAL_LIVE,
            LiveMode2.GAME_LIVE -> StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("VeLiveVideoSink_")
                    .append(nodeId)
            )

            else -> StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("RtcVideoSink_")
                    .append(nodeId)
            )
        }
    }

    override fun getNodeInfo(key: String?): Bundle {
        return Bundle().apply {
            // Any other key, or null, returns an empty Bundle.
            if (key == "key_pre_encode_fps") {
                putFloat("key_pre_encode_fps", frameStatics.realRatePerSecond)
            }
        }
    }

    override fun onData(frame: VideoFrame, bundle: Bundle) {
        // Counting happens before routing, so the reported rate includes frames dropped when the
        // chosen sink is null.
        frameStatics.add()

        when (liveMode) {
            LiveMode2.NORMAL_LIVE,
            LiveMode2.GAME_LIVE -> {
                liveSink?.onData(frame, bundle)
            }

            else -> {
                rtcSink?.onData(frame, bundle)
            }
        }
    }
}
