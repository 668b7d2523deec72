/*
 * Handles the response to a renewal request made from the renewal status fragment. A statusCode of
 * 0 runs the fragment's onPrimaryClick callback. Any other code shows a toast instead. TraceLogger
 * begin and end calls bracket the whole handling, using the same label string.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageRenewalSpecialStatusFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class RenewalCancelResponseConsumer<T> implements Consumer2<BaseResponse> {
    public final SubPackageRenewalSpecialStatusFragment fragment;

    public RenewalCancelResponseConsumer(SubPackageRenewalSpecialStatusFragment subPackageRenewalSpecialStatusFragment) {
        this.fragment = subPackageRenewalSpecialStatusFragment;
    }

    @Override
    public final void accept(BaseResponse baseResponse) {
        TraceLogger.begin("SubPackageRenewalSpecialStatusFragment@97bb.initRenewalCancelViews$2$1$1");
        BaseResponse baseResponse2 = baseResponse;
        // Only exactly 0 counts as success; every other status code takes the toast path.
        if (baseResponse2.statusCode == 0) {
            this.fragment.onPrimaryClick.invoke();
        } else {
            String str = baseResponse2.extra.prompts;
            // The server's prompt text is preferred; null or empty falls back to the R.string.pao
            // resource. Example: statusCode 5 with an empty prompt shows the resource string.
            ToastUtils.show((str == null || str.length() == 0) ? DisplayUtils3.getStringResource(R.string.pao) : str);
        }
        TraceLogger.end("SubPackageRenewalSpecialStatusFragment@97bb.initRenewalCancelViews$2$1$1");
    }
}
