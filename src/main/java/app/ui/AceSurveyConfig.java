/*
 * Holds two named parameter keys, a follow-up survey style and a rate value, with one shared
 * instance.
 */
package app.ui;

public final class AceSurveyConfig extends ParamKeys {
    public static final NamedTransform FOLLOW_UP_ACE_SURVEY_STYLE = ParamFactory.createKey("follow_up_ace_survey_style", null);
    public static final AceSurveyConfig INSTANCE = new AceSurveyConfig();
    public static final NamedTransform RATE_VALUE = ParamFactory.createDefaultKey("rate_value", null);
}
