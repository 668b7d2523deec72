/*
 * Callback interface whose onAuthorized receives an AuthorizedStruct together with its
 * SecondPartyPartnerAuth.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.model.AuthorizedStruct;
import com.ss.android.ugc.aweme.setting.model.SecondPartyPartnerAuth;

public interface AuthPartnerCallback {
    void onAuthorized(AuthorizedStruct struct, SecondPartyPartnerAuth auth);
}
