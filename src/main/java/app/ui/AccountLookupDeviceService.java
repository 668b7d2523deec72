/*
 * Declares one suspending HTTP request to the device account-lookup path, sending scene, event and
 * platform as query parameters and a CSRF token header.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.api.AccountLookupDeviceResponse;

public abstract interface AccountLookupDeviceService {

    @RequestUrl(value = "/passport/account_lookup/device/")
    @RequestMarker
    public abstract Object lookupDevice(@Query(value = "scene") int scene, @Query(value = "event") String event, @Query(value = "platform") String platform, @Header(value = "x-tt-passport-csrf-token") String csrfToken, Continuation<? super AccountLookupDeviceResponse> continuation);
}
