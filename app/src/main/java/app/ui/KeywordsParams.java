/*
 * Declares its own keywords_amplifier string key, used by SearchbarCommentsShowEvent, alongside a
 * shared instance.
 */
package app.ui;

public final class KeywordsParams extends BaseEventParams {
    public static final KeywordsParams instance = new KeywordsParams();
    public static final NamedTransform keywordsAmplifier
            = ParamFactory.createStringParam("keywords_amplifier", null);
}
