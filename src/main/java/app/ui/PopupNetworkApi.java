/*
 * Declares two calls addressed by a full URL: a GET returning a popup dispatch response, and a
 * form-encoded POST returning raw text.
 */
package app.ui;

import com.ss.android.ugc.aweme.pns.usercommunication.api.NetworkUniversalPopupDispatchResponse;

import java.util.Map;

public interface PopupNetworkApi {
    @GetRequest
    ApiObservable<NetworkUniversalPopupDispatchResponse> fetchPopup(
        @Url String url,
        @RetrofitQueryMap Map<String, String> queryParams
    );

    @FormEncoded
    @PostRequest
    ApiObservable<String> fetchPolicyText(
        @Url String url,
        @FieldMap Map<String, String> body
    );
}
