/*
 * Builds a GearInfo for one level from the bitrate map, copying the bitrate bounds, size, frame
 * rate and labels when an entry exists.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig;

import java.util.Map;

/**
 * 结果构造工厂
 */
public final class ResultFactory5 {

    // 根据当前最新的货架 档位配置 构建一个result结果
    public static GearInfo buildQualityResult(Map<String, BitrateConfig> bitrateConfigs, int level, LiveType scene) {
        GearInfo videoQualityResult;
        // The do-while(false) is a breakable block, so each early exit still reaches finish()
        // below.
        do {
            if (bitrateConfigs == null) {
                videoQualityResult = new GearInfo(level, scene);
                break;
            }

            // Entries are keyed by the level number as a string, e.g. level 3 looks up "3". A null
            // map or an absent key falls back to the level-and-scene constructor.
            BitrateConfig config = bitrateConfigs.get(String.valueOf(level));
            if (config == null) {
                videoQualityResult = new GearInfo(level, scene);
                break;
            }

            videoQualityResult = new GearInfo(config.maxBitrate,
                    config.minBitrate,
                    config.defaultBitrate,
                    level,
                    scene
            );
            videoQualityResult.width = config.width;
            videoQualityResult.height = config.height;
            videoQualityResult.fps = config.fps;
            videoQualityResult.desc = config.desc;
            videoQualityResult.name = config.name;

            // The game level is attached only when the entry carries one; otherwise
            // videoQualityLevel is left as GearInfo set it.
            if (config.gameLevel != null) {
                Gear gear = new Gear();
                gear.gameLevel = config.gameLevel;
                videoQualityResult.videoQualityLevel = gear;
            }
        } while (false);

        videoQualityResult.finish();
        return videoQualityResult;
    }
}
