/*
 * Singleton that gives its EventLogger29 base the module name poi_reviews through getModuleName.
 */
package app.ui;

/**
 * Module definition named "poi_reviews".
 */
public final class ReviewsModule extends EventLogger29 {
    public static final ReviewsModule INSTANCE = new ReviewsModule();
    public static final String MODULE_NAME = "poi_reviews";

    @Override
    public final String getModuleName() {
        return MODULE_NAME;
    }
}
