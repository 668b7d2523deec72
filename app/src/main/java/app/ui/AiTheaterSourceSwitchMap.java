/*
 * Builds, once at class load, an array indexed by Source ordinal in which AI_THEATER maps to 1 and
 * every other constant maps to 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;

/**
 * Source 的 switch 映射表 (AI_THEATER)
 */
final public class AiTheaterSourceSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$aigc$asynctask$Source;

    static {
        int[] mapping = new int[Source.values().length];
        try {
            mapping[Source.AI_THEATER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$aigc$asynctask$Source = mapping;
    }
}
