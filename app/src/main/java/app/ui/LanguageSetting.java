/*
 * App-scoped String setting under key language with an empty default, shared through INSTANCE.
 */
package app.ui;

public final class LanguageSetting extends FeatureSetting<String> {

    public static final LanguageSetting INSTANCE = new LanguageSetting();

    public LanguageSetting() {
        super(FeatureScope.APP, "","language");
    }
}
