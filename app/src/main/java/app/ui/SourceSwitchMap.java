/*
 * Maps each Source ordinal to a switch case number: T2I gives 1, T2V gives 2, the AI playground
 * gives 3, and every other ordinal stays 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;

public final class SourceSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$aigc$asynctask$Source;

    static {
        int[] ordinals = new int[Source.values().length];
        // Each assignment has its own try, so a constant missing from the running Source enum only
        // leaves its slot at 0.
        try {
            ordinals[Source.EDITOR_PRO_AIGC_T2I.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Source.EDITOR_PRO_AIGC_T2V.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Source.EDIT_AI_PLAYGROUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ss$android$ugc$aweme$aigc$asynctask$Source = ordinals;
    }
}
