/*
 * Declares an HTTP GET call that returns a base response wrapped in an observable request.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface QuitCheckApi {
    public static final QuitCheckApiHolder CREATOR = QuitCheckApiHolder.INSTANCE;

    @HttpGet("/aweme/v1/ad/ba/quitcheck/")
    RequestObservable<BaseResponse> check();
}
