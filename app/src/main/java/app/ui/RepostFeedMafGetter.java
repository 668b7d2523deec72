/*
 * Supplies the boolean at "repost_feed_maf"; its last argument is true, unlike the other
 * getBoolean getters here, which pass false.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RepostFeedMafGetter extends Lambda<Boolean> implements Function0<Boolean> {
    public RepostFeedMafGetter() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "repost_feed_maf",
                true,
                true
        );
    }
}
