/*
 * Adapts the encoder frame rate by stepping through a list of fps values sorted from highest to
 * lowest, where a larger index means a lower fps. The constructor finds the current encode level
 * in that list and takes its index as minLevel, the highest rate it will return to; the last index
 * becomes maxLevel. tryDowngrade moves the index toward maxLevel and tryUpgrade toward minLevel,
 * each gated by canAdapt, normal live mode and a minimum interval. computeTargetLevel picks the
 * step size from score ranges, applyFpsLevel pushes the fps to the owner, and each attempt is
 * reported through recordSession.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.PushBase;
import com.ss.ttlivestreamer.livestreamv2.strategy.LiveVideoPerfAdaptiveConfig$ScorePerfLeveConfig;
import com.ss.ttlivestreamer.livestreamv2.strategy.LiveVideoPerfAdaptiveConfig$StrategyConfig;
import com.ss.ttlivestreamer.livestreamv2.strategy.TTLHPerfAdaptiveConfig;

import java.util.Collections;
import java.util.List;

public final class LiveEncodeStrategy extends AdaptiveStrategy {
    public final LiveVideoPerfAdaptiveConfig$StrategyConfig strategyConfig;
    /**
     * -1 means unset. Both stay -1 when fpsLevels is null, and minLevel also stays -1 when the
     * current encode level is not in the list; either case makes canAdapt false.
     */
    public int minLevel = -1;
    public int maxLevel = -1;
    public int resWidth;
    public int resHeight;
    /**
     * Set from the builder's isFallbackMode; canAdapt reads it only when mode bit 1 is set.
     */
    public boolean encodeEnabled;

    public LiveEncodeStrategy(LiveVideoPerfAdaptiveConfig$StrategyConfig config, TTLHPerfAdaptiveConfig perfConfig, LiveStreamCore owner) {
        super(config.priority, "live_video", perfConfig, owner);
        this.strategyConfig = config;
        int curLevel = -1;
        LiveStreamCore ct = ownerRef.get();
        if (ct != null) {
            LiveStreamBuilder builder = ct.liveBuilder;
            if (builder != null) {
                curLevel = builder.getEncodeLevel();
            }
        }
        List<Integer> fpsLevels = config.fpsLevels;
        if (fpsLevels != null) {
            // Sorts the config's own list in place, so anyone sharing that list also sees it in
            // descending order. Example: [15, 30, 24] becomes [30, 24, 15], and a current level of
            // 24 gives minLevel 1, maxLevel 2 and level 1.
            Collections.sort(fpsLevels, Collections.reverseOrder());
            int i = 0;
            while (true) {
                if (i >= this.strategyConfig.fpsLevels.size()) {
                    break;
                } else if (curLevel == ListProtector.get(this.strategyConfig.fpsLevels, i).intValue()) {
                    this.minLevel = i;
                    break;
                } else {
                    i++;
                }
            }
            // maxLevel is set even when no match was found, which leaves minLevel at -1; an empty
            // list gives maxLevel -1.
            this.maxLevel = this.strategyConfig.fpsLevels.size() - 1;
            this.level = this.minLevel;
        }
        LiveStreamCore ct2 = ownerRef.get();
        LiveStreamBuilder builder2;
        if (ct2 != null && (builder2 = ct2.liveBuilder) != null) {
            PushBase pushBase = builder2.liveSdkSetting.mPushBase;
            if (pushBase != null) {
                this.resWidth = pushBase.getWidth();
                this.resHeight = pushBase.getHeight();
            }
        }
        LiveStreamCore ct3 = ownerRef.get();
        LiveStreamBuilder builder3;
        if (ct3 != null && (builder3 = ct3.liveBuilder) != null) {
            this.encodeEnabled = builder3.isFallbackMode();
        }
        // apply the initial resolution and fps
        int fpsLevel = -1;
        LiveStreamCore ct4 = ownerRef.get();
        if (ct4 != null) {
            LiveStreamBuilder lb = ct4.liveBuilder;
            if (lb != null) {
                fpsLevel = lb.getEncodeLevel();
            }
        }
        // Reuses the owner fetched for encodeEnabled; nothing is applied unless the fps and both
        // dimensions are positive.
        if (ct3 != null && fpsLevel > 0 && resWidth > 0 && resHeight > 0) {
            ct3.updateEncodeResolution(resWidth, resHeight, fpsLevel);
        }
    }

    /**
     * Passes only when all three hold: if mode bit 1 is set, encodeEnabled must be true; the
     * pushed area must be below resLimitSize (1280x720 = 921600 needs a limit above that); and
     * there must be at least two levels, with maxLevel above minLevel.
     */
    public final boolean canAdapt() {
        return (1 != (strategyConfig.mode & 1) || encodeEnabled) && ((resWidth * resHeight) < strategyConfig.resLimitSize) && (maxLevel >= 0 && minLevel >= 0 && maxLevel > minLevel);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LiveVideoEncodeStrategy{mPriority=").append(priority).append(", mCurSesStartSysTimeMilliSec=").append(sessionStartTime).append('}'));
    }

    public static final boolean isNormalLive(LiveMode2 mode) {
        return LiveMode2.NORMAL_LIVE == mode;
    }

    @Override
    public final StrategyResult2 tryDowngrade(LivePerfInfo perfInfo) {
        boolean canAdapt = canAdapt();
        if (canAdapt && isNormalLive(liveMode)) {
            // Already at the lowest rate. This check comes before the interval check, so NO_LEVEL
            // takes precedence over TRY_LATER.
            if (level >= maxLevel) {
                return StrategyResult2.NO_LEVEL;
            }
            long now = System.currentTimeMillis();
            // Falls back to 15 seconds when there is no perf config.
            if (isWithinMinInterval(now, config != null ? config.downGradeMinIntervalSec : 15L)) {
                return StrategyResult2.TRY_LATER;
            }
            int newLevel = computeTargetLevel(false, perfInfo);
            int code = applyFpsLevel(newLevel);
            // Whatever code is, reportSession stores newLevel as level and now as the session
            // start, so the next attempt also waits out the interval.
            recordSession(code == 0, code, perfInfo.perfScore, perfInfo.thermal, newLevel, String.valueOf(newLevel), SessionStatus.DOWN, now, "live", perfInfo.extraInfo);
            return code == 0 ? StrategyResult2.SUC : StrategyResult2.ERROR;
        }
        return StrategyResult2.NOT_SUPPORT;
    }

    @Override
    public final StrategyResult2 tryUpgrade(LivePerfInfo perfInfo) {
        boolean canAdapt = canAdapt();
        if (canAdapt && isNormalLive(liveMode)) {
            // minLevel is the rate the stream started with, so upgrades never go past it.
            if (level <= minLevel) {
                return StrategyResult2.NO_LEVEL;
            }
            long now = System.currentTimeMillis();
            if (isWithinMinInterval(now, config != null ? config.upGradeMinIntervalSec : 15L)) {
                return StrategyResult2.TRY_LATER;
            }
            int newLevel = computeTargetLevel(true, perfInfo);
            int code = applyFpsLevel(newLevel);
            recordSession(code == 0, code, perfInfo.perfScore, perfInfo.thermal, newLevel, String.valueOf(newLevel), SessionStatus.UP, now, "live", perfInfo.extraInfo);
            return code == 0 ? StrategyResult2.SUC : StrategyResult2.ERROR;
        }
        return StrategyResult2.NOT_SUPPORT;
    }

    public final int applyFpsLevel(int levelIndex) {
        // Returns -1 without touching the encoder for an index outside the list or a negative fps
        // entry.
        if (levelIndex < 0 || levelIndex >= strategyConfig.fpsLevels.size()) {
            return -1;
        }
        int fps = ListProtector.get(strategyConfig.fpsLevels, levelIndex).intValue();
        if (fps < 0) {
            return -1;
        }
        LiveStreamCore owner = ownerRef.get();
        int code = -1;
        // Mode bit 2 applies the size and fps directly and counts as success; if bit 1 is also
        // set, its branch then replaces the code with updateEncodeResolution's result. With
        // neither bit set, or with no owner or resolution, the result is -1.
        if (2 == (strategyConfig.mode & 2) && owner != null && resWidth > 0 && resHeight > 0) {
            owner.applyEncodeSize(this.resWidth, this.resHeight, fps);
            code = 0;
        }
        if (1 == (strategyConfig.mode & 1) && owner != null && resWidth > 0 && resHeight > 0) {
            code = owner.updateEncodeResolution(resWidth, resHeight, fps);
        }
        return code;
    }

    @Override
    public final void onModeChanged(LiveMode2 newMode, LivePerfInfo perfInfo) {
        LiveMode2 lastMode = liveMode;
        boolean canAdapt = canAdapt();
        // When adaptation is not possible the new mode is not stored, so liveMode keeps its old
        // value.
        if (!canAdapt) {
            return;
        }
        long now = System.currentTimeMillis();
        // Entering normal live resets the session to START at minLevel without reporting; leaving
        // it reports a STOP transition to minLevel. A change between two non-normal modes only
        // stores the mode.
        if (!isNormalLive(lastMode) && isNormalLive(newMode)) {
            updateSession(true, 0, perfInfo.perfScore, perfInfo.thermal, this.minLevel, String.valueOf(minLevel), SessionStatus.START, now);
        } else if (isNormalLive(lastMode) && !isNormalLive(newMode)) {
            recordSession(true, 0, perfInfo.perfScore, perfInfo.thermal, this.minLevel, String.valueOf(minLevel), SessionStatus.STOP, now, "live", perfInfo.extraInfo);
        }
        liveMode = newMode;
    }

    /**
     * Returns -1 when there is no strategy config or score map, and applyFpsLevel then rejects
     * that -1.
     */
    public final int computeTargetLevel(boolean up, LivePerfInfo perfInfo) {
        if (strategyConfig == null) {
            return -1;
        }
        List<LiveVideoPerfAdaptiveConfig$ScorePerfLeveConfig> mapList = up ? strategyConfig.upGradeScoreLevelMap : strategyConfig.downGradeScoreLevelMap;
        int levelDelta = 1;
        if (mapList == null) {
            return -1;
        }
        LiveVideoPerfAdaptiveConfig$ScorePerfLeveConfig hitLevel = null;
        for (LiveVideoPerfAdaptiveConfig$ScorePerfLeveConfig item : mapList) {
            // The first entry whose range holds the score wins; the lower bound is exclusive and
            // the upper bound inclusive. With no match the step stays 1.
            if (item.perfScoreMin < perfInfo.perfScore && perfInfo.perfScore <= item.perfScoreMax) {
                hitLevel = item;
                break;
            }
        }
        if (hitLevel != null) {
            levelDelta = hitLevel.level;
        }
        // Clamps to the level range. At level 1 with maxLevel 2, a downgrade entry of 3 gives
        // min(2, 4) = 2; at level 2 with minLevel 1, an upgrade entry of 3 gives max(1, -1) = 1.
        return up ? Math.max(minLevel, level - levelDelta) : Math.min(maxLevel, level + levelDelta);
    }

}
