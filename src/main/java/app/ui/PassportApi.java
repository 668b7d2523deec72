/*
 * Declares the passport login request: a suspending call to the login path that sends the CSRF
 * token as a header and resumes with a PassportLoginResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.compliance.repository.dto.PassportLoginResponse;

public interface PassportApi {
    PassportHelper Companion = PassportHelper.INSTANCE;

    @RequestPath("/passport/gec/tiktok/login")
    Object login(@RequestHeader("x-tt-passport-csrf-token") String csrfToken, SuspendCallback<? super PassportLoginResponse> continuation);
}
