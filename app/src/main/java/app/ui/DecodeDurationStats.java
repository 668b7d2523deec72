package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按 wxh 分辨率 / level 维度记录解码时长。
 * <p>
 * 由 {@link LyraxPlayerLogProcessor} 在每个上报周期把内部 map 注入到 playing 事件中，然后清空。
 */
public final class DecodeDurationStats {

    /**
     * LinkedHashMap iterates keys in the order they were first inserted.
     */
    public final Map<String, Long> decodeResolutionWxhDuration = new LinkedHashMap<>();
    public final Map<String, Long> decodeResolutionLevelDuration = new LinkedHashMap<>();
}
