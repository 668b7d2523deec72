/*
 * Endpoint interface for the compliance flow with two suspend calls: fetching the popup
 * authorization agreement and a passport login. Companion exposes the PoiComplianceAuthRepo
 * singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.compliance.repo.model.PoiCompliancePopupAuthResponse;
import com.ss.android.ugc.aweme.poi.compliance.repo.model.PoiPassportLoginResponse;

public interface PoiComplianceAuthApi {
    PoiComplianceAuthRepo Companion = PoiComplianceAuthRepo.INSTANCE;

    @ApiEndpoint("/tiktok/ls/auth/agree/v1")
    Object fetchPopupAuth(CoroutineContinuation<? super PoiCompliancePopupAuthResponse> continuation);

    /**
     * csrfToken travels in the x-tt-passport-csrf-token header and scene as a request parameter.
     */
    @ApiEndpoint("/passport/gec/tiktok/login")
    Object passportLogin(@HeaderParam("x-tt-passport-csrf-token") String csrfToken, @RequestParam("scene") String scene, CoroutineContinuation<? super PoiPassportLoginResponse> continuation);
}
