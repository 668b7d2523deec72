/*
 * Supplies the integer at "social_video_tag"; it passes 1 as the second argument where the other
 * int getters here pass 0.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SocialVideoTagGetter extends Lambda<Integer> implements Function0<Integer> {
    public SocialVideoTagGetter() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(
                31744,
                1,
                "social_video_tag",
                true
        );
    }
}
