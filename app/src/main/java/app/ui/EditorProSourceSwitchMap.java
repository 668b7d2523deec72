/*
 * Builds, at class load, an array indexed by Source ordinal in which EDITOR_PRO_AIGC_T2I maps to
 * 1, EDITOR_PRO_AIGC_T2V maps to 2, and all other constants map to 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;

/**
 * Source 的 switch 映射表 (EDITOR_PRO_AIGC_T2I / T2V)
 */
final public class EditorProSourceSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$aigc$asynctask$Source;

    static {
        int[] mapping = new int[Source.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is caught and its slot stays
        // 0.
        try {
            mapping[Source.EDITOR_PRO_AIGC_T2I.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Source.EDITOR_PRO_AIGC_T2V.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$aigc$asynctask$Source = mapping;
    }
}
