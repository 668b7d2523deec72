/*
 * Reads the similar_video_enable integer from SettingsManager2's primary provider with
 * safeIntValue and returns it unchanged, repeating the lookup on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SimilarVideoProvider extends Lambda<Integer> implements Function0<Integer> {
    public SimilarVideoProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().safeIntValue(31744, 0, "similar_video_enable", true);
    }
}
