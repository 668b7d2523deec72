/*
 * Declares two GET requests to the same digital wellbeing settings path: one returns an
 * Observable4 of DigitalWellbeingResponse, the other takes a coroutine continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.protection.digitalwellbeing.api.DigitalWellbeingResponse;

public interface DigitalWellbeingApi {
    @HttpGet("/tiktok/v1/digital_wellbeing/settings/")
    Observable4<DigitalWellbeingResponse> getDigitalWellbeingSettingsObservable();

    @HttpGet("/tiktok/v1/digital_wellbeing/settings/")
    Object getDigitalWellbeingSettings(CoroutineContinuation<? super DigitalWellbeingResponse> continuation);
}
