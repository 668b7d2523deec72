/*
 * A scene config subclass whose sceneName field is fixed to feed_paging_duration.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.infra.SmartSceneConfig;

public final class FeedPagingDurationSceneConfig extends SmartSceneConfig {
    public final String sceneName = "feed_paging_duration";
}
