/*
 * Adapts the live video encode resolution and frame rate to a performance score by moving along a
 * linked table of levels. The constructor derives the starting encode width, height and fps from
 * the stream's LiveConfig. isPerfAdjustEnabled gates every adjustment and lazily builds the table
 * through updatePerfLevels, which sorts, trims and links the config's own level list in place.
 * tryDowngrade and tryUpgrade turn a score into a step count with getScoreLevel, follow the links
 * with getWantedPerfLevel and push the result to the stream. onModeChanged resets the resolution
 * and records sessions when the live mode enters or leaves normal live.
 */
package app.ui;

import android.util.AndroidRuntimeException;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.ttlivestreamer.livestreamv2.strategy.LiveVideoPerfAdaptiveConfig$ScorePerfLeveConfig;
import com.ss.ttlivestreamer.livestreamv2.strategy.LiveVideoPerfAdaptiveConfig$StrategyConfig;
import com.ss.ttlivestreamer.livestreamv2.strategy.TTLHPerfAdaptiveConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 直播视频编码的性能自适应策略：按层级表在最低与最高层级之间升降分辨率和帧率。
 */
public final class LiveVideoEncodeStrategyV2 extends AdaptiveStrategy {

    /**
     * currentPerfLevel, minPerfLevel and maxPerfLevel point into config.liveVideoPerfLevels.
     * updatePerfLevels rebuilds the table only while any of the three is null, so after a build
     * that leaves one null, later calls rebuild from the already trimmed list.
     */
    public TTLHPerfAdaptiveConfig.LiveVideoPerfLevel currentPerfLevel;
    public TTLHPerfAdaptiveConfig.LiveVideoPerfLevel minPerfLevel;
    public TTLHPerfAdaptiveConfig.LiveVideoPerfLevel maxPerfLevel;
    /**
     * Capture size in the stream's orientation, filled by updatePerfLevels; it stays 0 when the
     * push mode is not 1 or 2 or reading the camera fails.
     */
    public int cameraWidth;
    public int cameraHeight;
    // 首次取到的相机采集宽高，用于限制最高层级
    public int initialWidth;
    public int initialHeight;
    /**
     * Encode size and fps from the constructor; they serve as the start level, as an fps cap for
     * every level and, in up-level mode 0, as the size ceiling.
     */
    public int encodeWidth;
    public int encodeHeight;
    public int encodeFps;
    /**
     * Copied from LiveConfig.isFallbackEnabled(); with strategyConfig.disableOnAnchorNet it turns
     * adjustment off, and it decides which resolution onModeChanged restores.
     */
    public boolean anchorNet;
    /**
     * Copied from LiveConfig.isFallbackMode(); when false, isPerfAdjustEnabled returns false
     * before anything else is checked.
     */
    public boolean hwEncodeSupported;
    /**
     * Level built from the constructor's encode values and kept as a separate object, not an entry
     * of the level list. onModeChanged restores its size and fps, and its LJFF() text labels
     * session start and stop.
     */
    public TTLHPerfAdaptiveConfig.LiveVideoPerfLevel initialPerfLevel;
    public final LiveVideoPerfAdaptiveConfig$StrategyConfig strategyConfig;

    public LiveVideoEncodeStrategyV2(
            LiveVideoPerfAdaptiveConfig$StrategyConfig strategyConfig,
            TTLHPerfAdaptiveConfig config,
            LiveStreamCore liveStream
    ) {
        // The super call must come first; ownerRef, config and fromLevelName read below are set up
        // by the superclass.
        super(strategyConfig.priority, "live_video_resolution", config, liveStream);
        this.strategyConfig = strategyConfig;
        // Fills the encode values only while one of them is non-positive, reading them from
        // LiveConfig with factor 1.
        if (encodeWidth <= 0 || encodeHeight <= 0 || encodeFps <= 0) {
            LiveStreamCore stream = ownerRef.get();
            if (stream != null) {
                LiveConfig liveConfig = stream.liveConfig;
                if (liveConfig != null) {
                    encodeWidth = liveConfig.computeScaledWidth(1);
                    encodeHeight = liveConfig.computeAlignedHeight(1);
                    encodeFps = liveConfig.getEncodeLevel();
                    initialPerfLevel = new TTLHPerfAdaptiveConfig.LiveVideoPerfLevel(encodeWidth, encodeHeight, encodeFps);
                    fromLevelName = initialPerfLevel.LJFF();
                }
                // Raises the stream's width and height targets to at least the initial level,
                // never lowering them. For example, targets of 540x960 and an initial 720x1280
                // become 720x1280.
                if (initialPerfLevel != null) {
                    int width = initialPerfLevel.width;
                    stream.heightTarget = Math.max(initialPerfLevel.height, stream.heightTarget);
                    stream.widthTarget = Math.max(width, stream.widthTarget);
                }
            }
        }
        // Runs whether or not the branch above ran, so the fallback flags are always read when a
        // LiveConfig is present.
        LiveStreamCore stream = ownerRef.get();
        if (stream != null) {
            LiveConfig liveConfig = stream.liveConfig;
            if (liveConfig != null) {
                hwEncodeSupported = liveConfig.isFallbackMode();
                anchorNet = liveConfig.isFallbackEnabled();
            }
            // Pushes the start resolution to the stream only when all three encode values are
            // positive, so a zero width never reaches updateEncodeResolution.
            if (stream != null && encodeFps > 0 && encodeWidth > 0 && encodeHeight > 0) {
                stream.updateEncodeResolution(encodeWidth, encodeHeight, encodeFps);
            }
        }
    }

    @Override
    public final String getLevelText() {
        return fromLevelName;
    }

    /**
     * Builds the level table in four steps: it finds the capture size, picks max and min levels
     * from clamped targets, drops every level outside [min, max] or above encodeFps, and links
     * each remaining level to a lower (LL) and a higher (LLILL) neighbour. It returns early with
     * no change when the config or its level list is null or empty.
     */
    public final void updatePerfLevels() {
        if (minPerfLevel == null || maxPerfLevel == null || currentPerfLevel == null) {
            TTLHPerfAdaptiveConfig config = this.config;
            if (config == null) {
                return;
            }
            if (config.liveVideoPerfLevels == null || config.liveVideoPerfLevels.isEmpty()) {
                return;
            }
            // The capture size is looked up only once. After that, the positive cameraWidth and
            // cameraHeight skip this block.
            if (cameraWidth <= 0 || cameraHeight <= 0) {
                LiveStreamCore stream = ownerRef.get();
                if (stream != null) {
                    LiveConfig liveConfig = stream.liveConfig;
                    Size cameraSize = stream.getCameraSize();
                    if (liveConfig != null && cameraSize != null) {
                        try {
                            int mode = liveConfig.getPushMode();
                            // Only push modes 1 and 2 read the camera. When the capture is not
                            // landscape, the width and height are swapped so that they match the
                            // portrait encode size. Any exception leaves the size at 0.
                            if (mode == 1 || mode == 2) {
                                if (liveConfig.liveSdkSetting.captureBase.videoCapture.isLandscape()) {
                                    cameraWidth = cameraSize.getWidth();
                                    cameraHeight = cameraSize.getHeight();
                                } else {
                                    cameraWidth = cameraSize.getHeight();
                                    cameraHeight = cameraSize.getWidth();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                // initialWidth and initialHeight are set only here. If the camera could not be
                // read they stay 0, and the ceiling below becomes 0.
                if (cameraWidth > 0 && cameraHeight > 0) {
                    initialWidth = cameraWidth;
                    initialHeight = cameraHeight;
                }
            }
            // Sorts the shared config list in place in descending compareTo order. Every
            // index-based step below depends on this: index 0 is the top level, the last index is
            // the bottom level, and equal sizes sit next to each other for grouping.
            Collections.sort(config.liveVideoPerfLevels, Collections.reverseOrder());
            TTLHPerfAdaptiveConfig.LiveVideoPerfLevel topLevel = ListProtector.get(config.liveVideoPerfLevels, 0);
            int resolutionCeilW = 0;
            int resolutionCeilH = 0;
            // Mode 0 caps the size at the current encode size, and mode 1 caps it at the camera
            // size. Any other mode leaves a ceiling of 0, so no max level is chosen.
            int videoUpLevelMode = strategyConfig.videoUpLevelMode;
            if (videoUpLevelMode == 0) {
                resolutionCeilW = encodeWidth;
                resolutionCeilH = encodeHeight;
            } else if (1 == videoUpLevelMode) {
                resolutionCeilW = cameraWidth;
                resolutionCeilH = cameraHeight;
            }
            int ceilMaxWidth = resolutionCeilW;
            int ceilMaxHeight = resolutionCeilH;
            int ceilMaxFps = encodeFps;
            // Each dimension takes the smallest of its cap, the top level and the initial camera
            // value. For example, with encode 720x1280@30, top 1080x1920@30 and camera 1080x1920,
            // the ceiling is 720x1280@30.
            int[] ceil = {
                Math.min(ceilMaxWidth, Math.min(topLevel.width, initialWidth)),
                Math.min(ceilMaxHeight, Math.min(topLevel.height, initialHeight)),
                Math.min(topLevel.fps, ceilMaxFps),
            };
            // If any part of the ceiling is 0, maxPerfLevel keeps its old value, which is null on
            // a first build. The trimming step then removes every level.
            if (ceil[0] > 0 && ceil[1] > 0 && ceil[2] > 0) {
                // 最高层级：降序表中第一个不超过封顶的层级
                TTLHPerfAdaptiveConfig.LiveVideoPerfLevel ceilLevel = null;
                List<TTLHPerfAdaptiveConfig.LiveVideoPerfLevel> levels = config.liveVideoPerfLevels;
                if (levels != null) {
                    TTLHPerfAdaptiveConfig.LiveVideoPerfLevel ceilTarget =
                            new TTLHPerfAdaptiveConfig.LiveVideoPerfLevel(ceil[0], ceil[1], ceil[2]);
                    for (int i = 0; i < levels.size(); i++) {
                        // The list is in descending order, so the first entry that the ceiling
                        // compares greater than or equal to is the highest level that fits under
                        // it.
                        if (ceilTarget.compareTo(ListProtector.get(levels, i)) >= 0) {
                            ceilLevel = ListProtector.get(levels, i);
                            break;
                        }
                    }
                }
                maxPerfLevel = ceilLevel;
            }
            TTLHPerfAdaptiveConfig.LiveVideoPerfLevel bottomLevel = ListProtector.get(config.liveVideoPerfLevels,
                    config.liveVideoPerfLevels.size() - 1);
            if (bottomLevel != null) {
                int smallestLevelWidth = 0;
                int smallestLevelHeight = 0;
                boolean hasMinSizeLevel = false;
                // 最低层级的面积不小于相机面积的四分之一
                int ceilMinArea = cameraWidth * cameraHeight / 4;
                // Scans from the smallest level upward. For example, with a 720x1280 camera,
                // ceilMinArea is 230400 and a 360x640 level (area 230400) is the first match. With
                // no camera size the threshold is 0, so the bottom level matches.
                for (int i = config.liveVideoPerfLevels.size() - 1; i >= 0; i--) {
                    TTLHPerfAdaptiveConfig.LiveVideoPerfLevel levelItem = ListProtector.get(config.liveVideoPerfLevels, i);
                    int area = levelItem.width * levelItem.height;
                    if (area >= ceilMinArea) {
                        smallestLevelWidth = levelItem.width;
                        smallestLevelHeight = levelItem.height;
                        hasMinSizeLevel = true;
                        break;
                    }
                }
                // The floor size is the larger of the bottom level and the smallest level with
                // enough area. Its fps is the bottom level's fps, capped by encodeFps.
                int minLevelWidth = Math.max(bottomLevel.width, smallestLevelWidth);
                int minLevelHeight = Math.max(bottomLevel.height, smallestLevelHeight);
                int minLevelFps = Math.min(bottomLevel.fps, encodeFps);
                minPerfLevel = findFloorPerfLevel(minLevelWidth, minLevelHeight, minLevelFps, config.liveVideoPerfLevels);
                if (hasMinSizeLevel) {
                    minPerfLevel = findFloorPerfLevel(minLevelWidth, minLevelHeight, minLevelFps, config.liveVideoPerfLevels);
                } else {
                    // If no level reaches a quarter of the camera area, the range collapses to the
                    // single max level. isPerfAdjustEnabled then reports false, because it needs
                    // max greater than min.
                    minPerfLevel = maxPerfLevel;
                }
            }
            // The current level must match the encode values exactly. If no entry matches,
            // currentPerfLevel stays null and adjustment stays off.
            currentPerfLevel = findExactPerfLevel(encodeWidth, encodeHeight, encodeFps, config.liveVideoPerfLevels);
            // Removes entries from the shared list itself, so the trimmed range persists for every
            // later reader of config.liveVideoPerfLevels.
            Iterator<TTLHPerfAdaptiveConfig.LiveVideoPerfLevel> itRemove = config.liveVideoPerfLevels.iterator();
            while (itRemove.hasNext()) {
                TTLHPerfAdaptiveConfig.LiveVideoPerfLevel liveVideoPerfLevel = itRemove.next();
                if (minPerfLevel == null || maxPerfLevel == null
                        || liveVideoPerfLevel.compareTo(minPerfLevel) < 0
                        || liveVideoPerfLevel.compareTo(maxPerfLevel) > 0
                        || liveVideoPerfLevel.fps > encodeFps) {
                    itRemove.remove();
                }
            }
            if (!config.liveVideoPerfLevels.isEmpty()) {
                ArrayList<List<TTLHPerfAdaptiveConfig.LiveVideoPerfLevel>> levelChainList = new ArrayList<>();
                int currentGroupWidth = ListProtector.get(config.liveVideoPerfLevels, 0).width;
                int currentGroupHeight = ListProtector.get(config.liveVideoPerfLevels, 0).height;
                List<TTLHPerfAdaptiveConfig.LiveVideoPerfLevel> levelsThisWxH = new ArrayList<>();
                for (TTLHPerfAdaptiveConfig.LiveVideoPerfLevel liveVideoPerfLevel : config.liveVideoPerfLevels) {
                    // Groups only adjacent entries of equal width and height. Each group keeps its
                    // descending fps order, and the groups run from the largest size to the
                    // smallest.
                    if (currentGroupWidth != liveVideoPerfLevel.width || currentGroupHeight != liveVideoPerfLevel.height) {
                        levelChainList.add(levelsThisWxH);
                        levelsThisWxH = new ArrayList<>();
                        currentGroupWidth = liveVideoPerfLevel.width;
                        currentGroupHeight = liveVideoPerfLevel.height;
                    }
                    levelsThisWxH.add(liveVideoPerfLevel);
                }
                levelChainList.add(levelsThisWxH);
                // 档位链接
                for (int levelTableIndex = 0; levelTableIndex < levelChainList.size(); levelTableIndex++) {
                    List<TTLHPerfAdaptiveConfig.LiveVideoPerfLevel> levelsList = ListProtector.get(levelChainList, levelTableIndex);
                    for (int j = 0; j < levelsList.size(); ) {
                        // j is incremented here, so from this point on it indexes the next, lower
                        // entry in the same group.
                        TTLHPerfAdaptiveConfig.LiveVideoPerfLevel target = ListProtector.get(levelsList, j++);
                        if (j < levelsList.size()) {
                            TTLHPerfAdaptiveConfig.LiveVideoPerfLevel targetNext = ListProtector.get(levelsList, j);
                            int fpsLimit = 0;
                            TTLHPerfAdaptiveConfig refConfig = config;
                            // Finds the downgradeMinFps limit for this size, or 0 when no limit
                            // matches. The same-size lower-fps step is allowed only if that fps
                            // stays at or above the limit.
                            if (refConfig != null && refConfig.liveVideoPerfAdaptiveLevelLimits != null) {
                                for (int m = 0; m < config.liveVideoPerfAdaptiveLevelLimits.size(); m++) {
                                    TTLHPerfAdaptiveConfig.LiveVideoPerfAdaptiveLimit limit =
                                            ListProtector.get(config.liveVideoPerfAdaptiveLevelLimits, m);
                                    if (target.width == limit.width && target.height == limit.height) {
                                        fpsLimit = limit.downgradeMinFps;
                                        break;
                                    }
                                }
                            }
                            // For example, in a 720x1280 group [30, 25, 20] with downgradeMinFps
                            // 25, level 30 links to 25 here. Level 25 does not link to 20, because
                            // 20 is below 25.
                            if (targetNext.fps >= fpsLimit) {
                                target.LL = targetNext;
                            }
                        }
                        // Otherwise the link goes to the first level in a smaller size group whose
                        // fps does not exceed this level's fps.
                        if (target.LL == null) {
                            for (int k = levelTableIndex + 1; k < levelChainList.size(); k++) {
                                List<TTLHPerfAdaptiveConfig.LiveVideoPerfLevel> levelItem = ListProtector.get(levelChainList, k);
                                for (int z = 0; z < levelItem.size(); z++) {
                                    TTLHPerfAdaptiveConfig.LiveVideoPerfLevel lowLevel = ListProtector.get(levelItem, z);
                                    if (lowLevel.fps <= target.fps) {
                                        target.LL = lowLevel;
                                        break;
                                    }
                                }
                                if (target.LL != null) {
                                    break;
                                }
                            }
                        }
                        // Last resort: link to the next lower fps of the same size even though it
                        // breaks the limit. The final entry of the last group gets no link at all.
                        if (target.LL == null && j < levelsList.size()) {
                            target.LL = ListProtector.get(levelsList, j);
                        }
                    }
                }
                // Walks the groups and their entries from the bottom up to build the upward links,
                // mirroring the downward pass.
                for (int levelTableIndex = levelChainList.size(); --levelTableIndex >= 0; ) {
                    List<TTLHPerfAdaptiveConfig.LiveVideoPerfLevel> levelItem2 = ListProtector.get(levelChainList, levelTableIndex);
                    int z = levelItem2.size();
                    while (--z >= 0) {
                        TTLHPerfAdaptiveConfig.LiveVideoPerfLevel source = ListProtector.get(levelItem2, z);
                        int fpsLimit = Integer.MAX_VALUE;
                        TTLHPerfAdaptiveConfig refConfig = config;
                        if (refConfig != null && refConfig.liveVideoPerfAdaptiveLevelLimits != null) {
                            for (int k = 0; k < config.liveVideoPerfAdaptiveLevelLimits.size(); k++) {
                                TTLHPerfAdaptiveConfig.LiveVideoPerfAdaptiveLimit limit =
                                        ListProtector.get(config.liveVideoPerfAdaptiveLevelLimits, k);
                                if (source.width == limit.width && source.height == limit.height) {
                                    fpsLimit = limit.upgradeMaxFps;
                                    break;
                                }
                            }
                        }
                        // The previous, higher-fps entry of the same size is used only when its
                        // fps does not exceed upgradeMaxFps for this size. Without a matching
                        // limit the bound is Integer.MAX_VALUE, so the step is always allowed.
                        if (z - 1 >= 0 && ListProtector.get(levelItem2, z - 1).fps <= fpsLimit) {
                            source.LLILL = ListProtector.get(levelItem2, z - 1);
                        }
                        // Otherwise searches larger size groups, nearest first and from each
                        // group's lowest fps upward, for a level whose fps is at least this
                        // level's fps.
                        if (source.LLILL == null) {
                            for (int j = levelTableIndex - 1; j >= 0; j--) {
                                List<TTLHPerfAdaptiveConfig.LiveVideoPerfLevel> levelItem = ListProtector.get(levelChainList, j);
                                int lastIndex = levelItem.size();
                                while (--lastIndex >= 0) {
                                    TTLHPerfAdaptiveConfig.LiveVideoPerfLevel bigLevel = ListProtector.get(levelItem, lastIndex);
                                    if (bigLevel.fps >= source.fps) {
                                        source.LLILL = bigLevel;
                                        break;
                                    }
                                }
                                if (source.LLILL != null) {
                                    break;
                                }
                            }
                        }
                        // Last resort is the previous entry of the same size. The first entry of
                        // the first group has no upward link.
                        if (source.LLILL == null && z - 1 >= 0) {
                            source.LLILL = ListProtector.get(levelItem2, z - 1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Every tryDowngrade, tryUpgrade and onModeChanged call passes through here, so the table is
     * built lazily on first use.
     */
    public final boolean isPerfAdjustEnabled() {
        if (!hwEncodeSupported) {
            return false;
        }
        if (strategyConfig != null && strategyConfig.disableOnAnchorNet && anchorNet) {
            return false;
        }
        try {
            // A failure while building is caught and, if configured, logged with the partial
            // state. The checks below then decide on whatever state the build left.
            updatePerfLevels();
        } catch (Throwable e) {
            if (strategyConfig != null && strategyConfig.reportException) {
                String msg = "initPerfLevel exception, cur: "
                        + currentPerfLevel + ", min: " + minPerfLevel + ", max: " + maxPerfLevel
                        + ", camera_w: " + cameraWidth + ", camera_h: " + cameraHeight + ", list: "
                        + (config != null ? config.liveVideoPerfLevels : "null");
                AndroidRuntimeException exception = new AndroidRuntimeException(msg);
                Diagnostics.logger.logError("LiveVideoStrategyV2.initPerfLevel", exception);
            }
        }
        // Streams whose encode area is at or above resLimitSize never adapt.
        if (encodeWidth * encodeHeight >= strategyConfig.resLimitSize) {
            return false;
        }
        // Adjustment needs a current level and a range holding more than one level.
        return currentPerfLevel != null && minPerfLevel != null && maxPerfLevel != null
                && maxPerfLevel.compareTo(minPerfLevel) > 0;
    }

    @Override
    public final String toString() {
        return "LiveVideoEncodeStrategyV2{" + "mPriority=" + priority + ", mCurSesStartSysTimeMilliSec="
                + sessionStartTime + '}';
    }

    /**
     * True only for LiveMode2.NORMAL_LIVE.
     */
    public static final boolean isNormalLive(LiveMode2 liveMode) {
        return LiveMode2.NORMAL_LIVE == liveMode;
    }

    @Override
    public final StrategyResult2 tryDowngrade(LivePerfInfo info) {
        // Returns SUC even when no wanted level comes back, for example when getScoreLevel gives a
        // non-positive value.
        StrategyResult2 result = StrategyResult2.SUC;
        if (isPerfAdjustEnabled() && isNormalLive(liveMode)) {
            // NO_LEVEL when the level is already at or below the min level, or has no LL link to
            // follow.
            if (currentPerfLevel.compareTo(minPerfLevel) <= 0 || currentPerfLevel.LL == null) {
                return StrategyResult2.NO_LEVEL;
            }
            long now = System.currentTimeMillis();
            // Throttles downgrades by the config's downGradeMinIntervalSec, or by 15 seconds when
            // the config is null.
            if (isWithinMinInterval(now, config != null ? config.downGradeMinIntervalSec : 15L)) {
                return StrategyResult2.TRY_LATER;
            }
            int level = getScoreLevel(false, info);
            // The score level is the number of LL steps to take. For example, 2 moves from the
            // current level two links down, stopping early at the end of the chain.
            TTLHPerfAdaptiveConfig.LiveVideoPerfLevel wantedLevel = getWantedPerfLevel(false, currentPerfLevel, level);
            if (wantedLevel != null) {
                TTLHPerfAdaptiveConfig.LiveVideoPerfLevel prev = currentPerfLevel;
                // The listener is told only when the size changes; a change in fps alone does not
                // notify it.
                if (prev != null && (prev.width != wantedLevel.width || prev.height != wantedLevel.height)) {
                    notifyListener(true);
                }
                currentPerfLevel = wantedLevel;
                applyPerfLevel(wantedLevel, true);
                // Records a DOWN session only when a level was applied.
                recordSession(true, 0, info.perfScore, info.perfDetail, 0, currentPerfLevel.LJFF(),
                        SessionStatus.DOWN, now, "live", info.extraInfo);
            }
            return result;
        }
        return StrategyResult2.NOT_SUPPORT;
    }

    @Override
    public final StrategyResult2 tryUpgrade(LivePerfInfo info) {
        // NO_LEVEL is returned when the level is already at or above the max level, or has no
        // LLILL link.
        StrategyResult2 result = StrategyResult2.NO_LEVEL;
        if (isPerfAdjustEnabled() && isNormalLive(liveMode)) {
            if (currentPerfLevel.compareTo(maxPerfLevel) >= 0 || currentPerfLevel.LLILL == null) {
                return result;
            }
            long now = System.currentTimeMillis();
            if (isWithinMinInterval(now, config != null ? config.upGradeMinIntervalSec : 15L)) {
                return StrategyResult2.TRY_LATER;
            }
            int level = getScoreLevel(true, info);
            TTLHPerfAdaptiveConfig.LiveVideoPerfLevel wantedLevel = getWantedPerfLevel(true, currentPerfLevel, level);
            if (wantedLevel != null) {
                TTLHPerfAdaptiveConfig.LiveVideoPerfLevel previous = currentPerfLevel;
                if (previous != null && (previous.width != wantedLevel.width || previous.height != wantedLevel.height)) {
                    notifyListener(true);
                }
                currentPerfLevel = wantedLevel;
                applyPerfLevel(wantedLevel, false);
                result = StrategyResult2.SUC;
            }
            // Records an UP session even when no level was applied; the result stays NO_LEVEL in
            // that case.
            recordSession(true, 0, info.perfScore, info.perfDetail, 0, currentPerfLevel.LJFF(),
                    SessionStatus.UP, now, "live", info.extraInfo);
            return result;
        }
        return StrategyResult2.NOT_SUPPORT;
    }

    @Override
    public final void onModeChanged(LiveMode2 mode, LivePerfInfo info) {
        if (!isPerfAdjustEnabled()) {
            return;
        }
        long now = System.currentTimeMillis();
        // Re-resolves the current level from the encode values, which may be null if the table no
        // longer holds them.
        currentPerfLevel = findExactPerfLevel(encodeWidth, encodeHeight, encodeFps, config.liveVideoPerfLevels);
        TTLHPerfAdaptiveConfig.LiveVideoPerfLevel targetLevel;
        if (initialPerfLevel != null) {
            // Without the anchorNet flag, the initial resolution is restored on every mode change.
            // With it, the encode resolution is restored only when leaving normal live.
            if (!anchorNet) {
                targetLevel = initialPerfLevel;
                int targetWidth = targetLevel.width;
                int targetHeight = targetLevel.height;
                int targetFps = targetLevel.fps;
                LiveStreamCore stream = ownerRef.get();
                if (stream != null && targetWidth > 0 && targetHeight > 0 && targetFps > 0) {
                    stream.updateEncodeResolution(targetWidth, targetHeight, targetFps);
                }
            } else if (isNormalLive(liveMode) && !isNormalLive(mode)) {
                int streamWidth = encodeWidth;
                int streamHeight = encodeHeight;
                int encodeFps = this.encodeFps;
                LiveStreamCore stream = ownerRef.get();
                if (stream != null && streamWidth > 0 && streamHeight > 0 && encodeFps > 0) {
                    stream.updateEncodeResolution(streamWidth, streamHeight, encodeFps);
                }
            }
        }
        // Entering normal live starts a session, and leaving it notifies the listener and stops
        // the session. This uses liveMode before it is overwritten at the end.
        if (!isNormalLive(liveMode) && isNormalLive(mode)) {
            updateSession(true, 0, info.perfScore, info.perfDetail, 0, String.valueOf(initialPerfLevel.LJFF()),
                    SessionStatus.START, now);
        } else if (isNormalLive(liveMode) && !isNormalLive(mode)) {
            notifyListener(false);
            recordSession(true, 0, info.perfScore, info.perfDetail, 0, String.valueOf(initialPerfLevel.LJFF()),
                    SessionStatus.STOP, now, "live", info.extraInfo);
        }
        liveMode = mode;
    }

    /**
     * Maps a performance score to a step count using the up or down table, depending on the
     * direction. A null config or table gives -1, which getWantedPerfLevel turns into no move.
     */
    public final int getScoreLevel(boolean upgrade, LivePerfInfo info) {
        LiveVideoPerfAdaptiveConfig$StrategyConfig config = strategyConfig;
        if (config == null) {
            return -1;
        }
        List<LiveVideoPerfAdaptiveConfig$ScorePerfLeveConfig> levelConfigs =
                upgrade ? config.upGradeScoreLevelMap : config.downGradeScoreLevelMap;
        if (levelConfigs == null) {
            return -1;
        }
        for (LiveVideoPerfAdaptiveConfig$ScorePerfLeveConfig levelConfig : levelConfigs) {
            // Ranges are open at the minimum and closed at the maximum, and the first match wins.
            // For example, a score of 60 matches (50, 60] but not (60, 70].
            if (levelConfig.perfScoreMin < info.perfScore && info.perfScore <= levelConfig.perfScoreMax) {
                return levelConfig.level;
            }
        }
        // A score outside every range still moves one step.
        return 1;
    }

    /**
     * Levels with any non-positive dimension or fps are ignored. The downgrade flag is passed
     * through to the stream's applyResolution.
     */
    public final void applyPerfLevel(TTLHPerfAdaptiveConfig.LiveVideoPerfLevel level, boolean downgrade) {
        if (level.width <= 0 || level.height <= 0 || level.fps <= 0) {
            return;
        }
        LiveStreamCore stream = ownerRef.get();
        if (stream != null) {
            stream.applyResolution(level.width, level.height, level.fps, downgrade, true);
        }
    }

    /** 沿 LL（降级）或 LLILL（升级）链从当前层级最多走 want 步；一步都走不了时返回 null。 */
    public static TTLHPerfAdaptiveConfig.LiveVideoPerfLevel getWantedPerfLevel(
            boolean upgrade, TTLHPerfAdaptiveConfig.LiveVideoPerfLevel currentLevel, int want
    ) {
        // Any want of 0 or below, such as the -1 from getScoreLevel, means no move.
        if (want <= 0) {
            return null;
        }
        int steps = 0;
        TTLHPerfAdaptiveConfig.LiveVideoPerfLevel levelIndex = currentLevel;
        if (!upgrade) {
            // The step count is checked before each move. For example, with want 2 along A→B→C→D,
            // the walk moves A→B→C and returns C.
            while (levelIndex != null && levelIndex.LL != null) {
                if (steps >= want) {
                    return levelIndex;
                }
                StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder()
                        .append("getWantedPerfLevel, direction: ").append("down").append(", cur: ").append(levelIndex)
                        .append(", ---> ").append(levelIndex.LL));
                levelIndex = levelIndex.LL;
                steps++;
            }
        } else {
            while (levelIndex != null && levelIndex.LLILL != null) {
                if (steps >= want) {
                    return levelIndex;
                }
                StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder()
                        .append("getWantedPerfLevel, direction: ").append("up").append(", cur: ").append(levelIndex)
                        .append(", ---> ").append(levelIndex.LLILL));
                levelIndex = levelIndex.LLILL;
                steps++;
            }
        }
        // When the chain ends before want steps, the last level reached is returned. If not even
        // one step was possible, the result is null.
        return steps == 0 ? null : levelIndex;
    }

    /**
     * Returns the first entry that compareTo reports as equal to the given width, height and fps,
     * or null if there is none.
     */
    public static TTLHPerfAdaptiveConfig.LiveVideoPerfLevel findExactPerfLevel(
            int w, int h, int fps, List<TTLHPerfAdaptiveConfig.LiveVideoPerfLevel> levels
    ) {
        TTLHPerfAdaptiveConfig.LiveVideoPerfLevel exactLevel = null;
        if (levels == null) {
            return null;
        }
        TTLHPerfAdaptiveConfig.LiveVideoPerfLevel levelTarget = new TTLHPerfAdaptiveConfig.LiveVideoPerfLevel(w, h, fps);
        for (int levelItem = 0; levelItem < levels.size(); levelItem++) {
            if (ListProtector.get(levels, levelItem).compareTo(levelTarget) == 0) {
                exactLevel = ListProtector.get(levels, levelItem);
                break;
            }
        }
        return exactLevel;
    }

    /**
     * Scans from the tail of the descending list upward and returns the first entry that the
     * target compares less than or equal to. That entry is the lowest level not below the target,
     * or null if every level is below it.
     */
    public static TTLHPerfAdaptiveConfig.LiveVideoPerfLevel findFloorPerfLevel(
            int w, int h, int fps, List<TTLHPerfAdaptiveConfig.LiveVideoPerfLevel> levels
    ) {
        TTLHPerfAdaptiveConfig.LiveVideoPerfLevel levelTarget = null;
        if (levels == null) {
            return null;
        }
        TTLHPerfAdaptiveConfig.LiveVideoPerfLevel compareLevel = new TTLHPerfAdaptiveConfig.LiveVideoPerfLevel(w, h, fps);
        int levelItemIndex = levels.size();
        while (--levelItemIndex >= 0) {
            if (compareLevel.compareTo(ListProtector.get(levels, levelItemIndex)) <= 0) {
                levelTarget = ListProtector.get(levels, levelItemIndex);
                break;
            }
        }
        return levelTarget;
    }
}
