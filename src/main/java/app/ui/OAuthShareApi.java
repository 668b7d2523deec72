/*
 * Declares two POST calls answered through a trailing Continuation: client scopes, on the same
 * path as ClientScopeApi but without share_url and content_type, and a message create call taking
 * a share URL and an entity URI.
 */
package app.ui;

import com.ss.android.ugc.aweme.authorize.model.CopyRightResponse;
import com.ss.android.ugc.aweme.share.ClientScopeResponse;

public interface OAuthShareApi {
    @PostRequest
    @ApiPath("/oauth/get_client_scopes/")
    Object getClientScopes(@ParamName("client_key") String str, @ParamName("app_identity") String str2, @ParamName("certificate") String str3, @ParamName("sdk_name") String str4, @ParamName("need_version_control") int i, Continuation<? super ClientScopeResponse> continuation);

    @PostRequest
    @ApiPath("/tiktok/music/dsp_to_tt/message/create/v1")
    Object createMessage(@ParamName("share_url") String str, @ParamName("entity_uri") String str2, Continuation<? super CopyRightResponse> continuation);
}
