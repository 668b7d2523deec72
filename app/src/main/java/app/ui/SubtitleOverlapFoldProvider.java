/*
 * Reads the integer setting "subtitle_overlap_fold_strategy" for SubtitleOverlapFoldHolder;
 * exceptions are not caught and reach the first caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubtitleOverlapFoldProvider extends Lambda<Integer> implements Function0<Integer> {
    public SubtitleOverlapFoldProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return SettingsManager2.getPrimaryProvider()
                .getInt(0x7C00, 0, "subtitle_overlap_fold_strategy", true);
    }
}
