package app.ui;

import com.ss.android.ugc.aweme.feed.ab.FeedLynxCardFallbackExperiment;

import kotlin.jvm.functions.Function0;

/**
 * Reads the feed Lynx card fallback experiment model from the primary settings provider. It falls
 * back to the experiment's default model whenever the provider returns null or any exception is
 * thrown, so callers always receive either a model from the provider or the default.
 */
public final class FeedLynxCardFallbackProvider extends SuspendLambda implements Function0 {
    public FeedLynxCardFallbackProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        try {
            final SettingsManager2 primaryProvider = SettingsManager2.getPrimaryProvider();
            final Class<FeedLynxCardFallbackExperiment.FallbackModel> modelClass = FeedLynxCardFallbackExperiment.FallbackModel.class;
            final FeedLynxCardFallbackExperiment.FallbackModel defaultModel = FeedLynxCardFallbackExperiment.defaultModel;
            // The key "feed_lynx_card_fallback_exp", the model class and the default are passed
            // together with the provider's extra arguments exactly as shown.
            final FeedLynxCardFallbackExperiment.FallbackModel model = primaryProvider.getValue(
                true, "feed_lynx_card_fallback_exp", 31744, modelClass, defaultModel, 2);
            if (model != null) {
                return model;
            }
            return defaultModel;
        }
        catch (final Exception ex) {
            return FeedLynxCardFallbackExperiment.defaultModel;
        }
    }
}
