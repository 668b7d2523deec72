/*
 * Decides whether to show a game-moment preview. It takes one of two paths: history click
 * statistics from the live game service's feature graph with a per-day show cap, or a synchronous
 * model run whose score for key "1" is compared with a threshold. The two paths share static
 * state. todayShowCount is the shows counted for the current epoch day and is persisted through
 * SettingsHolder5. showTimestamps holds recently shown timestamps. setCountdown records a show and
 * updates both, and inferShouldShow reads them when making its decision.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.SmartPreviewGameMomentAiConfigSetting;
import com.bytedance.android.livesdkapi.host.ILiveGameService;
import com.ss.android.ugc.aweme.ml.ab.SmartPreviewGameMomentAIStrategyExperiment;

import java.util.LinkedList;
import java.util.Map;

public final class PreviewGameMomentAiStrategy implements TimeStateProvider {
    /**
     * Last handle created by inferShouldShow; it is released only after a score for key "1" has
     * been read.
     */
    public static AiModelHandle currentHandle;
    public static final PreviewGameMomentAiStrategy instance = new PreviewGameMomentAiStrategy();
    /**
     * Shows counted for the current UTC epoch day; refreshTodayShowCount reloads it from persisted
     * settings.
     */
    public static long todayShowCount;
    /**
     * Distinct timestamps recently passed to setCountdown, at most three; inferShouldShow lets a
     * non-zero one among them bypass the daily cap.
     */
    public static final LinkedList<Long> showTimestamps = new LinkedList<>();

    /**
     * Returns true when the smoothed highlight click rate is at least the non-highlight click
     * rate; a missing or non-numeric count for any of the four keys returns false.
     */
    public static boolean isHistoryDataShowable(Map<String, ? extends Object> map) {
        Number number;
        Number number2;
        Number number3;
        Number number4;
        Object obj = map.get("highlight_show");
        if (obj instanceof Number) {
            number = (Number) obj;
        } else {
            number = null;
        }
        int i = 0;
        if (number != null) {
            int intValue = number.intValue();
            Object obj2 = map.get("highlight_click");
            if (obj2 instanceof Number) {
                number2 = (Number) obj2;
            } else {
                number2 = null;
            }
            if (number2 != null) {
                int intValue2 = number2.intValue();
                Object obj3 = map.get("no_highlight_show");
                if (obj3 instanceof Number) {
                    number3 = (Number) obj3;
                } else {
                    number3 = null;
                }
                if (number3 != null) {
                    i = number3.intValue();
                    Object obj4 = map.get("no_highlight_click");
                    if (obj4 instanceof Number) {
                        number4 = (Number) obj4;
                    } else {
                        number4 = null;
                    }
                    // Adding 0.01 keeps the divisors non-zero; for example, 5 clicks over 100
                    // shows (about 0.050) against 2 clicks over 80 shows (about 0.025) gives a
                    // positive difference and true.
                    if (number4 != null) {
                        // Click rate with highlight minus click rate without highlight
                        if ((((float) intValue2) + 0.01) / (((float) intValue) + 0.01) - ((((float) number4.intValue()) + 0.01) / (((float) i) + 0.01)) >= 0.0) {
                            return true;
                        }
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * History data is used only when data collection is off and both show counts reach
     * historyDataShowNumThreshold; for example, threshold 50 with counts 60 and 40 returns false.
     */
    public static boolean isUseHistoryData(Map<String, ? extends Object> map) {
        Number number;
        Number number2;
        SmartPreviewGameMomentAiConfigSetting smartPreviewGameMomentAiConfigSetting = SmartPreviewGameMomentAiConfigSetting.INSTANCE;
        boolean z2 = smartPreviewGameMomentAiConfigSetting.getValue().dataCollectSwitch;
        int i3 = smartPreviewGameMomentAiConfigSetting.getValue().historyDataShowNumThreshold;
        Object obj = map.get("highlight_show");
        if (obj instanceof Number) {
            number = (Number) obj;
        } else {
            number = null;
        }
        if (number != null) {
            int intValue = number.intValue();
            Object obj2 = map.get("no_highlight_show");
            if (obj2 instanceof Number) {
                number2 = (Number) obj2;
            } else {
                number2 = null;
            }
            if (number2 != null) {
                int intValue2 = number2.intValue();
                if (!z2 && intValue >= i3 && intValue2 >= i3) {
                    return true;
                }
            }
        }
        return false;
    }

    static {
        // Loads the persisted count when the class initializes, so the first cap check already
        // sees today's value.
        refreshTodayShowCount();
    }

    /**
     * Keeps the persisted count only when the stored last show day equals today's epoch day; with
     * no stored day or another day, the in-memory count resets to 0 without writing to settings.
     */
    public static void refreshTodayShowCount() {
        boolean z;
        // Epoch day in UTC: milliseconds divided by 86,400,000.
        long day = System.currentTimeMillis() / 86400000;
        Long l = SettingsHolder5.lastShowDay.get();
        if (l == null || day != l.longValue()) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            todayShowCount = ((Number) SettingsHolder5.showCount.get()).longValue();
        } else {
            todayShowCount = 0;
        }
    }

    /**
     * Records one show for timestamp j; a timestamp still in the recent list is ignored, so
     * repeated calls do not inflate the daily count.
     */
    @Override // X.TimeStateProvider
    public final void setCountdown(long j) {
        LinkedList<Long> linkedList = showTimestamps;
        if (!linkedList.contains(j)) {
            // Refreshing before incrementing rolls the count over to 0 when the day changed since
            // the last show; for example, a stored count of 4 from yesterday becomes 1.
            refreshTodayShowCount();
            todayShowCount++;
            // Persists the count and the day together so that a later refreshTodayShowCount can
            // restore them.
            SettingsHolder5.showCount.set(todayShowCount);
            SettingsHolder5.lastShowDay.set(System.currentTimeMillis() / 86400000);
            linkedList.add(Long.valueOf(j));
            // Removing the first element after the fourth add keeps at most three timestamps.
            if (linkedList.size() > 3) {
                linkedList.remove(ListUtils17.getFirst(linkedList));
            }
        }
    }

    @Override // X.TimeStateProvider
    public final boolean isSwitchOn() {
        return SmartPreviewGameMomentAiConfigSetting.INSTANCE.getValue().switch_;
    }

    @Override // X.TimeStateProvider
    public final boolean isFeatureCollectOn() {
        return SmartPreviewGameMomentAiConfigSetting.INSTANCE.getValue().featureCollectSwitch;
    }

    /**
     * Without a Map from the feature query, it returns false before logging or running any model.
     */
    @Override // X.TimeStateProvider
    public final boolean inferShouldShow(long j) {
        boolean z;
        boolean z2;
        boolean z3;
        Map<String, Float> map;
        Object service = ServiceLocator26.getService(ILiveGameService.class)
                .queryFeature(2, "ttm_game_live", "preview_live_game_moment_info_graph", "preview_game_moment_ai_strategy");
        Map map2 = null;
        if (service instanceof Map) {
            map2 = (Map) service;
        }
        boolean z4 = false;
        if (map2 == null) {
            return false;
        }
        Logger20.info("PreviewGameMomentAIStrategy", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                .append("infer, gameMomentInfoGraph: ").append(map2).append("isUseHistoryData: ")
                .append(isUseHistoryData(map2)).append(",historyDataCanShow: ").append(isHistoryDataShowable(map2))
                .append(",todayShowTimes: ").append(todayShowCount)));
        // On the history path it shows when the count is under showFreq, or when j is non-zero and
        // already in the recent list, or when click rates favor highlights; for example, showFreq
        // 3, count 3, an unseen j and unfavorable rates give false.
        if (isUseHistoryData(map2)) {
            if (todayShowCount < SmartPreviewGameMomentAiConfigSetting.INSTANCE.getValue().showFreq) {
                z = true;
            } else {
                z = false;
            }
            boolean contains = showTimestamps.contains(Long.valueOf(j));
            if (j != 0) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (z || (contains && z2)) {
                z3 = true;
            } else {
                z3 = false;
            }
            if (z3 || isHistoryDataShowable(map2)) {
                z4 = true;
            }
            return z4;
        }
        // Otherwise it runs the scene's model synchronously on a new CloudInputData(0); a null
        // handle or a null result gives false.
        ModelRunner instance2 = ModelRunnerProvider.getInstance();
        SmartSceneParams smartSceneParams = new SmartSceneParams("preview_game_moment_ai_strategy");
        smartSceneParams.config = SmartPreviewGameMomentAIStrategyExperiment.INSTANCE.getConfig();
        AiModelHandle createHandle = instance2.createHandle("preview_game_moment_ai_strategy", smartSceneParams);
        if (createHandle == null) {
            return false;
        }
        // Stored statically so the handle can be released after its score is read.
        currentHandle = createHandle;
        CloudResult syncRun = createHandle.runSync(new CloudInputData(0));
        if (syncRun == null) {
            return false;
        }
        // While data collection is on, the score is not checked and the answer is true.
        if (SmartPreviewGameMomentAiConfigSetting.INSTANCE.getValue().dataCollectSwitch) {
            return true;
        }
        // Shows only when the score for key "1" is at or above scoreThreshold; a missing map or
        // key leaves the answer false.
        if ((map = syncRun.scores) != null) {
            Float f = map.get("1");
            if (f != null) {
                if (f.floatValue() >= SmartPreviewGameMomentAiConfigSetting.INSTANCE.getValue().scoreThreshold) {
                    z4 = true;
                }
                // Releases the handle only on this path, after a score was found.
                AiModelHandle aiModelHandle = currentHandle;
                if (aiModelHandle != null) {
                    aiModelHandle.releaseModel();
                }
            }
        }
        return z4;
    }
}
