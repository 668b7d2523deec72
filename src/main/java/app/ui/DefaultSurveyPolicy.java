/*
 * A single shared FeedScene, built with PolicyDefaults.DEFAULT_48 and exposed as INSTANCE.
 */
package app.ui;

public final class DefaultSurveyPolicy extends FeedScene {
    public static final DefaultSurveyPolicy INSTANCE = new DefaultSurveyPolicy();

    public DefaultSurveyPolicy() {
        super(PolicyDefaults.DEFAULT_48);
    }
}
