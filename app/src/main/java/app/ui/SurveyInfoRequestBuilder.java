/*
 * Builds a SurveyInfoRequest with a null flag and keeps only the unknown fields the builder has
 * collected.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SurveyInfoRequestBuilder extends Message.Builder<SurveyInfoRequest, SurveyInfoRequestBuilder> {
    @Override
    public SurveyInfoRequest build() {
        return new SurveyInfoRequest(null, buildUnknownFields());
    }
}
