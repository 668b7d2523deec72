/*
 * Declares a POST to the client scopes path whose result arrives through the trailing
 * Continuation, as a suspend call; each argument is sent under its ParamName key.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.ClientScopeResponse;

public interface ClientScopeApi {
    @PostRequest
    @ApiPath("/oauth/get_client_scopes/")
    Object getClientScopes(@ParamName("client_key") String str, @ParamName("app_identity") String str2, @ParamName("certificate") String str3, @ParamName("sdk_name") String str4, @ParamName("need_version_control") int i, @ParamName("share_url") String str5, @ParamName("content_type") String str6, Continuation<? super ClientScopeResponse> continuation);
    
    ClientScopeApiHolder INSTANCE = ClientScopeApiHolder.INSTANCE;
}
