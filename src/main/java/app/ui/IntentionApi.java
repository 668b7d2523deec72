/*
 * Declares one POST endpoint that sends an NUIntentionRequest as the request body, plus a shared
 * IntentionApiHolder constant.
 */
package app.ui;

import com.ss.android.ugc.aweme.journey.intention.NUIntentionRequest;

public interface IntentionApi {
    @PostRequest("/tiktok/v1/onboarding/intention/")
    Observable4<Object> submitIntention(@BodyAnnotation NUIntentionRequest nUIntentionRequest);

    public static final IntentionApiHolder INSTANCE = IntentionApiHolder.INSTANCE;
}
