/*
 * Holds one gear-selection result: stage encode, effect and capture levels, the game quality
 * level, and two flags marking that a lower or upper bound forced a fallback. Every level field
 * starts at its default value.
 */
package app.ui;

/**
 * 不同类型直播档位
 */
public final class Gear {
    public StageLevel stageEncodeLevel = StageLevel.LEVEL_STAGE_DEFAULT;// 推流编码等级

    public StageLevel stageEffectLevel = StageLevel.LEVEL_STAGE_DEFAULT;// 特效等级

    public StageLevel stageCaptureLevel = StageLevel.LEVEL_STAGE_DEFAULT;// 采集等级

    /**
     * 游戏直播画质等级选档结果
     */
    public SdkKeySource gameLevel = SdkKeySource.LEVEL_GAME_DEFAULT;

    public boolean isBottomLineFallback;// 有效下限降级
    public boolean isProbeFallback;// 有效上限降级

    public Gear() {
    }

    /**
     * Only the field for the given scene is set from defaultLevel; any other scene leaves all
     * levels at their defaults.
     */
    public Gear(int defaultLevel, LiveType scene) {
        if (scene == LiveType.STAGE) {
            this.stageEncodeLevel = StageLevel.levelIntToStageLevel(defaultLevel);
        } else if (scene == LiveType.GAME) {
            this.gameLevel = SdkKeySource.levelIntToGameLevel(defaultLevel);
        }
    }

    @Override
    public String toString() {
        return "VideoQualityLevel{" +
                "stageEncodeLevel=" + stageEncodeLevel +
                ", stageEffectLevel=" + stageEffectLevel +
                ", stageCaptureLevel=" + stageCaptureLevel +
                ", gameLevel=" + gameLevel +
                ", isBottomLineFallback=" + isBottomLineFallback +
                ", isProbeFallback=" + isProbeFallback +
                '}';
    }

}
