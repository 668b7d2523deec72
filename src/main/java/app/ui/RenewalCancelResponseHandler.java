/*
 * Consumes the response to a renewal-cancel request: status 0 runs the fragment's primaryAction,
 * and any other status shows a toast. TraceLogger begin and end calls with the same label bracket
 * the work.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageRenewalSpecialStatusFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class RenewalCancelResponseHandler<T> implements Consumer2 {
    public final SubPackageRenewalSpecialStatusFragment fragment;

    public RenewalCancelResponseHandler(SubPackageRenewalSpecialStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) {
        TraceLogger.begin("SubPackageRenewalSpecialStatusFragment@f25.initRenewalCancelViews$2$1$1");
        BaseResponse response = (BaseResponse) result;
        // Zero is the only status taken as success; every other code, including negative ones,
        // goes to the toast branch.
        if (response.statusCode == 0) {
            fragment.primaryAction.invoke();
        } else {
            String prompts = response.errorInfo.prompts;
            // The server's prompts text is shown when non-empty; null or empty falls back to
            // string resource R.string.pao.
            ToastUtils.show(prompts == null || prompts.length() == 0 ? DisplayUtils3.getStringResource(R.string.pao) : prompts);
        }

        TraceLogger.end("SubPackageRenewalSpecialStatusFragment@f25.initRenewalCancelViews$2$1$1");
    }
}
