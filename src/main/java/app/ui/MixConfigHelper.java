/*
 * Fills the resolution part of a MixedStreamConfig and copies live-push settings into a
 * LayoutInfo6. applyFullRoi and applyUpgradeRes both reset the ROI to the full frame and then
 * choose the upgrade resolution. toSourceCropInfo converts one CropInfo2 into the RTC crop type;
 * the server mixer calls all three while it builds an update. syncLiveConfigToMixStream reads the
 * stream core's settings and writes video size, codec, profile, GOP, frame mode and audio settings
 * into the color config's layout info, filling unset values in the shared PushBase as it goes.
 */
package app.ui;

import com.ss.bytertc.engine.live.MixedStreamConfig;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.PushBase;

public final class MixConfigHelper {
   /**
    * Sets the ROI to the whole frame, from (0,0) to (1,1), and makes the upgrade resolution equal
    * the current output size, so a 720x1280 mix gets an upgrade size of 720x1280.
    */
   public static void applyFullRoi(MixedStreamConfig config) {
      config.getVideoConfig().setRoiInfo(0.0F, 0.0F, 1.0F, 1.0F);
      config.getVideoConfig().setUpgradeRes(config.getVideoConfig().getWidth(), config.getVideoConfig().getHeight());
   }

   /**
    * Returns a new SourceCropInfo on each call, with the four crop values copied unchanged; a null
    * cropInfo throws NullPointerException on the first field read.
    */
   public static MixedStreamConfig.SourceCropInfo toSourceCropInfo(CropInfo2 cropInfo) {
      MixedStreamConfig.SourceCropInfo info = new MixedStreamConfig.SourceCropInfo();
      info.setLocationX(cropInfo.locationX);
      info.setLocationY(cropInfo.locationY);
      info.setWidthProportion(cropInfo.widthProportion);
      info.setHeightProportion(cropInfo.heightProportion);
      return info;
   }

   /**
    * With forceRawSize true this acts like applyFullRoi. Otherwise a ratio within 1e-6 of 0.5625
    * maps to 1080x1920, and a ratio of exactly 0.5 maps to 960x1920.
    */
   public static void applyUpgradeRes(MixedStreamConfig config, float ratio, boolean forceRawSize) {
      config.getVideoConfig().setRoiInfo(0.0F, 0.0F, 1.0F, 1.0F);
      if (forceRawSize) {
         config.getVideoConfig().setUpgradeRes(config.getVideoConfig().getWidth(), config.getVideoConfig().getHeight());
      } else {
         if (Math.abs(ratio - 0.5625F) < 1.0E-6F) {
            config.getVideoConfig().setUpgradeRes(1080, 1920);
         } else if (Float.compare(ratio, 0.5F) == 0) {
            config.getVideoConfig().setUpgradeRes(960, 1920);
         } else {
            // Any other ratio keeps the width at 1080 and derives the height, truncated and then
            // bumped up to an even number. For example, 0.75 gives 1440, while 0.65 gives 1661.5,
            // which truncates to 1661 and becomes 1662.
            int upgradeHeight = (int)(1080.0F / ratio);
            upgradeHeight = upgradeHeight % 2 != 0 ? upgradeHeight + 1 : upgradeHeight;

            config.getVideoConfig().setUpgradeRes(1080, upgradeHeight);
         }

      }
   }

   /**
    * Does nothing when either the live settings or the layout info is null. Otherwise it also
    * writes into the shared PushBase: LIZIZ and LIZJ change from -1 to 1 and keep that value for
    * later readers.
    */
   public static final void syncLiveConfigToMixStream(LiveStreamBase mStreamCore, ColorConfig2 colorConfig) {
      LiveStreamBuilder config = mStreamCore.getLiveSettings();
      LayoutInfo6 layoutInfo = colorConfig.getLayoutInfo();
      if (config != null && layoutInfo != null) {
         StringBuilder message = new StringBuilder();
         // The value logged as videoWidth comes from the same computeScaledHeight(1) call that is
         // passed as the first argument of setVideoSize below.
         AVLog.logKibana(4, "MixerChecker", message.append("syncLiveConfigToMixStream videoWidth=").append(config.computeScaledHeight(1)).append(" videoHeight = ").append(config.computeAlignedHeight(1)).toString(), null);
         layoutInfo.setVideoSize(config.computeScaledHeight(1), config.computeAlignedHeight(1));
         layoutInfo.setEncodeLevel(config.getEncodeLevel());
         // getPushType() goes through integer division by 1000, so 2500000 becomes 2500 and
         // anything under 1000 becomes 0.
         layoutInfo.setBitrateKbps(config.getPushType() / 1000);
         layoutInfo.codec = config.getRoiStatus() == 2 ? VideoCodec.BYTEVC1 : VideoCodec.H264;
         int codecType = config.getRoiStatus();
         PushBase mPushBase = config.liveSdkSetting.mPushBase;
         if (mPushBase.LIZIZ == -1) {
            mPushBase.LIZIZ = 1;
         }

         // Example: ROI status 1 with LIZIZ unset (-1) gives profile 1 and therefore BASELINE. ROI
         // status 2 gives MAIN whatever LIZIZ holds.
         int profile = mPushBase.LIZIZ;
         // ByteVC1 always uses the main profile.
         if (codecType == 2 || profile == 2) {
            layoutInfo.videoProfile = VideoProfile.MAIN;
         } else if (profile == 3) {
            layoutInfo.videoProfile = VideoProfile.HIGH;
         } else {
            layoutInfo.videoProfile = VideoProfile.BASELINE;
         }

         layoutInfo.setGopSec(mPushBase.LJLLLL());
         layoutInfo.setUseRtmpCache(config.getUseRtmpCache());
         int frameMode = config.getPushWidth();
         // Any frame mode other than 1 or 2, including 0, falls back to 2.
         if (frameMode != 1 && frameMode != 2) {
            frameMode = 2;
         }

         layoutInfo.frameMode = frameMode;
         mPushBase = config.liveSdkSetting.mPushBase;
         if (mPushBase.LIZJ == -1) {
            mPushBase.LIZJ = 1;
         }

         // LIZJ of 2 selects HE; every other value, including the defaulted 1, selects LC.
         layoutInfo.audioProfile = mPushBase.LIZJ == 2 ? AacProfile.HE : AacProfile.LC;
         // LIZIZ() is divided by 1000 before the clamp, so 20000 gives 20 and is raised to 32, and
         // 320000 gives 320 and is lowered to 256.
         int audioBitrate = mPushBase.LIZIZ() / 1000;

         // Clamp the audio bitrate to 32..256 kbps.
         if (audioBitrate < 32) {
            audioBitrate = 32;
         } else if (audioBitrate > 256) {
            audioBitrate = 256;
         }

         layoutInfo.audioBitrate = audioBitrate;
      }

   }
}
