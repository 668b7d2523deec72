/*
 * Declares one string key, keywords_amplifier, plus a shared instance, used by two click events.
 */
package app.ui;

public final class KeywordsAmplifierParams extends BaseEventParams {
    public static final KeywordsAmplifierParams instance = new KeywordsAmplifierParams();
    public static final NamedTransform keywordsAmplifier
            = ParamFactory.createStringParam("keywords_amplifier", null);
}
