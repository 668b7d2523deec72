/*
 * Declares one suspending login call that yields a passport login response.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.compliance.repo.model.PoiPassportLoginResponse;

public interface PassportLoginApi extends Operator2 {
    Object login(Continuation<? super PoiPassportLoginResponse> ks);
}
