/*
 * Pushes a list of video encoder configurations to the RTC engine's main stream, choosing single
 * or simulcast mode from the list size. It can also mirror the last configuration into the
 * engine's performance config. The engine and interaction config are taken from the objects passed
 * to the constructor.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.bytertc.engine.RTCVideo;
import com.ss.bytertc.engine.VideoEncoderConfig;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.data.VideoSolutionMode;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;

import java.util.List;

public final class LinkMicEncodeParamsManager {
   public final VPassInteractCfg interactCfg;
   public final RTCVideo rtcVideo;

   public LinkMicEncodeParamsManager(RtcEngineWrapper rtcEngine, LiveRtcClient client) {
      super();
      this.rtcVideo = rtcEngine.rtcVideo;
      this.interactCfg = client.interactCfg;
   }

   /**
    * Does nothing if no engine was obtained; configs must be non-null. Exactly two entries select
    * simulcast and any other count, including zero or three, stays single, e.g. a two-entry list
    * is sent as SIMULCAST with count 2.
    */
   public final void updateEncodeConfig(List<VideoEncoderConfig> configs) {
      if (this.rtcVideo != null) {
         VideoSolutionMode videoSolutionMode = VideoSolutionMode.VIDEO_SOLUTION_MODE_SINGLE;
         if (configs.size() == 2) {
            videoSolutionMode = VideoSolutionMode.VIDEO_SOLUTION_MODE_SIMULCAST;
         }

         VideoEncoderConfig[] videoEncoderConfigArray = configs.toArray(new VideoEncoderConfig[0]);
         StringBuilder builder = StringBuilderUtils.newBuilder();
         builder.append("updateEncodeConfig configs:");
         builder.append("configs");
         builder.append(configs);
         builder.append(" videoSolutionMode:");
         builder.append(videoSolutionMode);
         AVLog.logKibana(4, "LinkMicEncodeParamsManager", StringBuilderUtils.build(builder), null);
         RTCVideo video = this.rtcVideo;
         video.setVideoEncoderConfig(StreamIndex.STREAM_INDEX_MAIN, videoSolutionMode, videoEncoderConfigArray, configs.size());
         // The non-empty check keeps the last-index read in range; with two configs the entry at
         // index 1 supplies width, height and frame rate.
         if (this.interactCfg.getSetEncoderAndPerfConfigBoth() && !configs.isEmpty()) {
            VideoEncoderConfig encoderConfig = ListProtector.get(configs, configs.size() - 1);
            builder = StringBuilderUtils.newBuilder();
            builder.append("setVideoPerformanceConfig width:");
            builder.append(encoderConfig.width);
            builder.append(" height:");
            builder.append(encoderConfig.height);
            builder.append(" frameRate:");
            builder.append(encoderConfig.frameRate);
            AVLog.logKibana(4, "LinkMicEncodeParamsManager", StringBuilderUtils.build(builder), null);
            this.rtcVideo.setVideoPerformanceConfig(StreamIndex.STREAM_INDEX_MAIN, encoderConfig.width, encoderConfig.height, encoderConfig.frameRate);
         }
      }

   }
}
