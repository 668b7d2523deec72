/*
 * Sends one livesdk_inner_flow_survey_status event carrying a numeric status, survey id,
 * frequency-block detail and detail status, with logs taken from the given data channel.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class SurveyStatusReporter {
    public static void report(DataChannel channel, int status, String surveyId, Integer frequencyBlockDetails, String detailStatus) {
        EventLogBuilder builder = EventFactory.createEvent("livesdk_inner_flow_survey_status");
        builder.putValue(status, "status");
        builder.putValue(surveyId, "survey_id");

        // A null detail is sent as the literal text NULL instead of null.
        String freqDetail = frequencyBlockDetails != null ? frequencyBlockDetails.toString() : "NULL";
        builder.putValue(freqDetail, "frequency_block_details");

        builder.putValue(detailStatus, "detail_status");
        builder.setDataChannelLogs(channel);
        builder.send();
    }
}
