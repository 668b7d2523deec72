/*
 * Carries the audio scoring settings as plain public fields that callers set directly, and prints
 * them on one line through buildAndLog.
 */
package app.ui;

import static app.ui.StringBuilderUtils.buildAndLog;
import static app.ui.StringBuilderUtils.newBuilder;

// 音频打分模型
public final class AudioMetricParameters {
    /**
     * The switches here and below are ints, not booleans. Only the three timing fields have
     * initialisers, so an untouched instance has every switch at 0 and both strings null.
     */
    public int enable;                           // 是否开启音频打分
    public String modelName;                     // 模型名称
    public String modelPath;                     // 模型路径
    public int enableDetectBeforeAe;             // 是否在音效处理前进行检测
    public int enableDetectAfterAe;              // 是否在音效处理后进行检测
    public int useV2;                            // 是否开启音频打分2.0
    public int usePoolHandle;                    // 是否使用 PoolHandle
    public int enableGetResInStop;               // 停止播放时获取音频打分结果
    public int enableCalcBadRate;                // 计算音频坏样率
    public int enableFakeStereo;                 // 是否开启假立体声
    /**
     * These are the only fields with non-zero defaults: until overwritten, a new instance reports
     * a 60000 ms interval, a 10000 ms delay and a 10 s buffer.
     */
    public int timerIntervalMs = 60000;          // 定时器时间间隔(ms)
    public int timerDelayMs = 10000;             // 定时器延时时间(ms)
    public int detectBufferSeconds = 10;         // 检测的缓冲时长(s)

    /**
     * The output labels use their own spelling, such as TimerIntervalInMillis for timerIntervalMs
     * and AudioMetricDetectUseV2 for useV2. The labels also appear in a different order from the
     * declarations, so compare by label rather than position when reading logs.
     */
    @Override
    public String toString() {
        return buildAndLog(newBuilder()
                .append("AudioMetricParameters{")
                .append("Enable=")
                .append(enable)
                .append(", ModelName='")
                .append(modelName)
                .append('\'')
                .append(", ModelPath='")
                .append(modelPath)
                .append('\'')
                .append(", EnableDetectBeforeAE=")
                .append(enableDetectBeforeAe)
                .append(", EnableDetectAfterAE=")
                .append(enableDetectAfterAe)
                .append(", AudioMetricDetectUseV2=")
                .append(useV2)
                .append(", TimerIntervalInMillis=")
                .append(timerIntervalMs)
                .append(", TimerDelayTimeInMillis=")
                .append(timerDelayMs)
                .append(", DetectBufferTimeInSecond=")
                .append(detectBufferSeconds)
                .append(", UsePoolHandle=")
                .append(usePoolHandle)
                .append(", EnableGetResInStop=")
                .append(enableGetResInStop)
                .append(", EnableCalcBadRate=")
                .append(enableCalcBadRate)
                .append(", EnableFakeStereo=")
                .append(enableFakeStereo)
                .append('}'));
    }
}
