/*
 * Builder named in ExperimentSurvey's type parameters; it holds no fields, so build returns a new
 * empty ExperimentSurvey.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ExperimentSurveyBuilder extends Message.Builder<ExperimentSurvey, ExperimentSurveyBuilder> {
    @Override
    public ExperimentSurvey build() {
        return new ExperimentSurvey();
    }
}
