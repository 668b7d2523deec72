/*
 * Supplies the expand-video config to a lazy holder by reading key expand_video from the primary
 * settings provider, with ExpandVideoHolder.DEFAULT_CONFIG as the fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.experiment.ExpandVideoConfig;

import kotlin.jvm.functions.Function0;

public final class ExpandVideoConfigLoader extends LambdaBase implements Function0 {
    public ExpandVideoConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object value = SettingsManager2.getPrimaryProvider().getOrDefault(ExpandVideoConfig.class, ExpandVideoHolder.DEFAULT_CONFIG, "expand_video", true);
        // Any result that is not an ExpandVideoConfig becomes null, and ExpandVideoHolder then
        // uses its default.
        return !(value instanceof ExpandVideoConfig) ? null : value;
    }
}
