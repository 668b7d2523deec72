/*
 * Receives the result of an ad placement check: a success flag, the wrapped network response and
 * any error.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.model.iaa.MinisAdPlacementValidateResponse;

public interface AdPlacementValidateCallback {
    void onResult(boolean z, NetworkResponse<MinisAdPlacementValidateResponse> networkResponse, Throwable th);
}
