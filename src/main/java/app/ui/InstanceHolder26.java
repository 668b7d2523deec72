/*
 * Holds one eagerly created SurveyTrackInfoHelper, shared through the static INSTANCE field.
 */
package app.ui;

public final class InstanceHolder26 {

    public static final SurveyTrackInfoHelper INSTANCE = new SurveyTrackInfoHelper();
}
