/*
 * Parses a score JSON string into a ScoreModel. When parsing yields a model, it posts an
 * InsertScoreRunnable with the component, the model and the number 10 to the shared executor
 * handler. onPreloadInfo does nothing.
 */
package app.ui;

import app.lambda.InsertScoreRunnable;

import com.ss.android.ugc.aweme.feed.component.InsertCacheWhenPlayLagComponent;
import com.ss.android.ugc.aweme.feed.component.ScoreModel;

public final class InsertCacheScoreListener implements PreloadListener3 {
    public final InsertCacheWhenPlayLagComponent component;

    public InsertCacheScoreListener(InsertCacheWhenPlayLagComponent component) {
        this.component = component;
    }

    @Override
    public final void onScoreReceived(String scoreJson) {
        try {
            // Gson's fromJson returns null for null input, so nothing is posted in that case.
            ScoreModel model = (ScoreModel) GsonHelper2.getJsonParseGson()
                .fromJson(scoreJson, ScoreModel.class);
            if (model != null) {
                InsertCacheWhenPlayLagComponent c = component;
                ViewUtils5.postRunnable(
                    ExecutorHolder.INSTANCE.handler,
                    new InsertScoreRunnable(c, model, 10));
            }
        } catch (Exception e) {
            // Parse and cast failures are reported and swallowed, so malformed input never throws
            // to the caller.
            ErrorReporter5.report(e);
        }
    }

    @Override
    public final void onPreloadInfo(Long first, String firstInfo, Long second, String secondInfo) {
    }
}
