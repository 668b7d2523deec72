/*
 * Declares two calls on the restrict endpoints: a GET that fetches restriction info for a target
 * item, and a form POST that restricts that item. Both return futures.
 */
package app.ui;

import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.setting.model.CommonResponse;
import com.ss.android.ugc.aweme.setting.model.RestrictInfoResponse;

public interface RestrictApi {
    @GetPath("/aweme/v1/item/restrict/info/")
    ListenableFuture<RestrictInfoResponse> fetchRestrictInfo(@QueryParam("target_iid") String str);

    @EmptyMarkerAnnotation8
    @PostPath("/aweme/v1/item/restrict/")
    ListenableFuture<CommonResponse> restrictItem(@FieldParam("target_iid") String str);
}
