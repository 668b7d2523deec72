/*
 * Receives a link request's success flag and network response; both link callbacks implement it.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.model.TiktokMinisLinkResponse;

public interface LinkResponseCallback {
    void onResponse(boolean success, NetworkResponse<TiktokMinisLinkResponse> networkResponse);
}
