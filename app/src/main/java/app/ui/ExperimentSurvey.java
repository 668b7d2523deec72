/*
 * Message carrying two optional booleans, in_experiment and show_survey, serialized through
 * ExperimentSurveyAdapter held in ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ExperimentSurvey extends Message<ExperimentSurvey, ExperimentSurveyBuilder> {
    public static final ProtoAdapter<ExperimentSurvey> ADAPTER = new ExperimentSurveyAdapter();

    /**
     * Tag 1 on the wire; null means the bytes did not include it.
     */
    public Boolean in_experiment;
    public Boolean show_survey;

    public ExperimentSurvey() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public ExperimentSurveyBuilder newTypedBuilder() {
        return null;
    }
}
