/*
 * Collects bitrate ranges and frame rates per component and reduces each kind to one value to
 * apply. Components record or clear their requests through putBitrateRange and putFps.
 * computeBitrateRange and computeFpsForUpdate then pick the smallest request and compare it with
 * session.liveSdkSetting.mPushBase. They return the new value only when it differs from that
 * setting. All four methods lock this object, so puts and computations do not interleave. The
 * constructor gives the controller a weak reference to the tracker.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.pusher.core.params.LiveSdkSetting;
import com.ss.pusher.core.params.PushBase;
import com.ss.pusher.core.utils.AVLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推流码率/FPS 跟踪器：按组件记录码率范围与 FPS，并计算需要更新的值。
 */
public final class BitrateFpsTracker {
    /**
     * Supplies liveSdkSetting.mPushBase, which both computations fall back to and compare against.
     */
    public final PusherSession session;
    /**
     * putBitrateRange stores an array here only when all three of its values are positive.
     */
    public final HashMap<String, int[]> bitrateRanges = new HashMap<>();  // 码率范围 [default, min, max]
    /**
     * Each entry above 1e-7 multiplies into the scale factor in computeBitrateRange; null or
     * smaller entries are skipped.
     */
    public final HashMap<String, Float> ratios = new HashMap<>();  // 比例值
    public final HashMap<String, Integer> fpsRecords = new HashMap<>();  // FPS 记录
    public final HashMap<String, Integer> fpsOverrides = new HashMap<>();

    /**
     * 创建实例，并把自身的弱引用交给 controller。
     */
    public BitrateFpsTracker(PusherSession context, ConnectionContext controller) {
        this.session = context;
        // The reference is weak, so the controller's handle alone does not keep this tracker
        // alive.
        controller.bitrateFpsTracker = new WeakReference<>(this);
    }

    /**
     * 放入 FPS 记录；fps <= 0 时移除该组件的记录。
     */
    public final synchronized void putFps(int fps, String componentName) {
        // Calls with a null or empty name change nothing.
        if (TextUtils.isEmpty(componentName)) {
            return;
        }

        Integer existingFps = fpsRecords.get(componentName);

        if (fps <= 0) {
            // fps <= 0: 移除记录
            if (existingFps != null) {
                fpsRecords.remove(componentName);
            }
        } else {
            // fps > 0: 如果不存在或不同，则存入
            if (existingFps == null || existingFps != fps) {
                fpsRecords.put(componentName, fps);
            }
        }
    }

    /**
     * 放入码率范围记录；任一码率 <= 0 时移除该组件的记录。
     */
    public final synchronized void putBitrateRange(int defaultBitrate, int minBitrate, int maxBitrate, String componentName) {
        if (TextUtils.isEmpty(componentName)) {
            return;
        }

        int[] existingRange = bitrateRanges.get(componentName);

        // Example: (1200, 600, 1500) is stored; (1200, 0, 1500) removes any range stored earlier
        // for the component.
        if (defaultBitrate > 0 && minBitrate > 0 && maxBitrate > 0) {
            // 码率都大于 0 时
            if (existingRange == null ||
                existingRange.length < 3 ||
                existingRange[0] != defaultBitrate ||
                existingRange[1] != minBitrate ||
                existingRange[2] != maxBitrate) {
                // 创建新的范围数组并存入
                int[] newRange = new int[]{defaultBitrate, minBitrate, maxBitrate};
                bitrateRanges.put(componentName, newRange);
            }
        } else if (existingRange != null) {
            // 任一码率为 <= 0 时，移除记录
            bitrateRanges.remove(componentName);
        }
    }

    /**
     * 计算最终的码率范围（带缩放比例），与当前 SDK 参数相同时返回 null。
     */
    public final int[] computeBitrateRange() {
        // This block uses the same monitor as the synchronized methods, so the maps cannot change
        // during the scan.
        synchronized (this) {
            // 从 session.liveSdkSetting.mPushBase 获取默认配置
            LiveSdkSetting settings = session.liveSdkSetting;
            PushBase pushBase = settings.mPushBase;

            int defaultBitrate = pushBase.defaultBitrate;
            int minBitrate = pushBase.minBitrate;
            int maxBitrate = pushBase.maxBitrate;

            // Stays empty when no usable range is found, and is logged under the key selected.
            String componentName = "";
            boolean foundAny = false;
            JSONObject rangeRecords = new JSONObject();

            // 遍历 bitrateRanges 找到最小的码率范围
            for (String key : bitrateRanges.keySet()) {
                int[] range = bitrateRanges.get(key);

                // 如果范围有效且更小，则更新
                if (range != null && range.length >= 3) {
                    int rangeMax = range[2];
                    // Compares (max, min, default) lexicographically against the running minimum,
                    // which starts at the SDK values. An equal range never replaces the current
                    // pick. Example: SDK (1000, 500, 1500) and component A (800, 400, 1200) make A
                    // the pick.
                    if (rangeMax < maxBitrate ||
                        (rangeMax == maxBitrate && range[1] < minBitrate) ||
                        (rangeMax == maxBitrate && range[1] == minBitrate && range[0] < defaultBitrate)) {
                        // 这是更小的码率范围
                        defaultBitrate = range[0];
                        minBitrate = range[1];
                        maxBitrate = rangeMax;

                        // A candidate with a non-positive value still becomes the running minimum,
                        // but it is not marked as found.
                        if (defaultBitrate > 0 && minBitrate > 0 && maxBitrate > 0) {
                            componentName = key;
                            foundAny = true;
                        }

                        // 记录到 JSONObject 中
                        try {
                            // Records each range that became the running minimum, not every stored
                            // range.
                            rangeRecords.put(key,
                                new JSONArray()
                                    .put(defaultBitrate)
                                    .put(minBitrate)
                                    .put(maxBitrate)
                            );
                        } catch (Exception ignored) {}
                    }
                }
            }

            // 如果没有找到最小范围，则使用 SDK 默认配置
            if (!foundAny) {
                // The SDK values count only if all three are positive; otherwise the method ends
                // with null.
                if (pushBase.defaultBitrate > 0 && pushBase.maxBitrate > 0 && pushBase.minBitrate > 0) {
                    foundAny = true;
                    componentName = "sdkParams";
                }
            }

            // 将选中的组件名称记录到 JSONObject
            try {
                rangeRecords.put("selected", componentName);
            } catch (Exception ignored) {}

            // 如果找到有效的码率范围，计算缩放后的最终值
            if (foundAny) {
                float scaleFactor = 1.0F;
                JSONArray ratioRecords = new JSONArray();

                // 遍历所有 ratios，计算最终的缩放因子
                for (String key : ratios.keySet()) {
                    Float ratio = ratios.get(key);

                    // Continuing the example, a single ratio of 0.5 gives a factor of 0.5, and
                    // (800, 400, 1200) rounds to (400, 200, 600).
                    if (ratio != null && ratio > 1.0E-7F) {
                        scaleFactor *= ratio;

                        try {
                            ratioRecords.put(new JSONObject().put(key, ratio));
                        } catch (Exception ignored) {}
                    }
                }

                // 应用缩放因子到各个码率值
                int finalDefault = Math.round((float) defaultBitrate * scaleFactor);
                int finalMin = Math.round((float) minBitrate * scaleFactor);
                int finalMax = Math.round((float) maxBitrate * scaleFactor);
                // After scaling, the default is forced into [min, max]. Example: (400, 200, 600)
                // keeps 400, while (150, 200, 600) would give 200.
                int finalDefaultClamped = Math.min(Math.max(finalDefault, finalMin), finalMax);

                // 检查是否需要更新
                if (pushBase.defaultBitrate != finalDefaultClamped ||
                    pushBase.minBitrate != finalMin ||
                    pushBase.maxBitrate != finalMax) {
                    // 记录日志
                    try {
                        JSONArray result = new JSONArray()
                            .put(finalDefaultClamped)
                            .put(finalMin)
                            .put(finalMax);
                        JSONObject logData = new JSONObject()
                            .put("result", result)
                            .put("range", rangeRecords)
                            .put("ratios", ratioRecords);
                        AVLog.iow("getBitrateRangeForUpdate", ViewUtils5.toJsonString(logData));
                    } catch (Exception ignored) {}

                    // A range is returned only when at least one of its three values differs from
                    // mPushBase.
                    return new int[]{finalDefaultClamped, finalMin, finalMax};
                }
            }

            // Null means the current SDK bitrates stay as they are.
            return null;
        }
    }

    /**
     * 计算需要更新的 FPS 值，无需更新时返回 -1。
     */
    public final synchronized int computeFpsForUpdate() {
        String componentName = "";
        // This local JSONObject has the same name as the field, so the map is reached through
        // this.fpsRecords.
        JSONObject fpsRecords = new JSONObject();
        boolean foundAny = false;
        int minFps = -1;

        // 遍历 fpsRecords 找到最小的 FPS
        for (String key : this.fpsRecords.keySet()) {
            Integer fps = this.fpsRecords.get(key);
            // The first non-null entry seeds the minimum, and only strictly smaller values replace
            // it. Example: {a: 30, b: 20} picks 20 from b.
            if (fps != null && (!foundAny || fps < minFps)) {
                minFps = fps;
                foundAny = true;
                componentName = key;
            }

            try {
                fpsRecords.put(key, fps);
            } catch (Exception ignored) {}
        }

        // 如果没有找到记录，则使用 SDK 默认配置
        LiveSdkSetting settings = session.liveSdkSetting;
        PushBase pushBase = settings.mPushBase;

        // The SDK fps is a fallback only when no record exists; an SDK fps of zero or below leaves
        // foundAny false.
        if (!foundAny) {
            int fps = pushBase.fps;
            if (fps > 0) {
                foundAny = true;
                minFps = fps;
                componentName = "sdkParams";
            }
        }

        // 将选中的 FPS 记录到结果
        try {
            // The sdkParams key holds the chosen value wherever it came from, or -1 when nothing
            // was found.
            fpsRecords.put("sdkParams", minFps);
            fpsRecords.put("selected", componentName);
        } catch (Exception ignored) {}

        // 如果找到有效的 FPS 且与当前 SDK 参数不同，则需要更新
        if (foundAny && pushBase.fps != minFps) {
            // 记录日志
            AVLog.iow("getFpsForUpdate", ViewUtils5.toJsonString(fpsRecords));
            // Example: a pick of 20 with mPushBase.fps at 25 returns 20; with mPushBase.fps
            // already at 20 the method returns -1.
            return minFps;
        }

        return -1;
    }
}
