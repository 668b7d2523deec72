/*
 * Declares one request to the infringement precheck path, returning a call that yields
 * CheckInfringementResponse.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.audio.copyrightdetect.longvideo.CheckInfringementResponse;

public interface InfringementPrecheckApi {
    @RequestPath("/tiktok/v1/infringement/precheck/")
    ApiCall<CheckInfringementResponse> precheck();
}
